/*
 * Dialog callbacks where only the negative button acts, by cancelling the dialog; neutral and
 * positive clicks do nothing.
 */
package app.home;

import android.content.DialogInterface;

import app.global.CommonUtilities;

public final class DialogButtonListener implements CommonUtilities.Companion.DialogClickListener {
   @Override
   public void onNegativeClick(DialogInterface dialog, int which) {
      // Unlike dismiss, cancel also fires any cancel listener set on the dialog.
      dialog.cancel();
   }

   @Override
   public void onNeutralClick(DialogInterface dialog, int which) {
   }

   @Override
   public void onPositiveClick(DialogInterface dialog, int which) {
   }
}
