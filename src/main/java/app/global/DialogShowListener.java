/*
 * Routes a dialog's show event to the shared DialogListener's onNeutralClick.
 */
package app.global;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
   public final CommonUtilities.Companion.DialogListener listener;

   public DialogShowListener(CommonUtilities.Companion.DialogListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      CommonUtilities.Companion.DialogListener listener = this.listener;
      Intrinsics.checkNotNullParameter(listener, "$listener");
      Intrinsics.checkNotNullExpressionValue(dialog, "d");
      // A show event has no clicked button, so 0 is passed as the index.
      listener.onNeutralClick(dialog, 0);
   }
}
