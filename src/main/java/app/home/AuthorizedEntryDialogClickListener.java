/*
 * Dialog button handler that makes the ProfileFragment's currently selected authorized entry its
 * primary location, then closes the dialog.
 */
package app.home;

import android.content.DialogInterface;

import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

public final class AuthorizedEntryDialogClickListener implements DialogInterface.OnClickListener {
   public final ProfileFragment owner;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ProfileFragment fragment = this.owner;
      AuthorizedEntry entry = fragment.selectedLocation;
      // With no entry selected, the click does nothing but dismiss; the dismiss below runs in both
      // cases.
      if (entry != null) {
         fragment.setPrimaryLocation(entry);
      }

      dialog.dismiss();
   }

   public AuthorizedEntryDialogClickListener(ProfileFragment owner) {
      this.owner = owner;
   }
}
