package app.global;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps list item indices to callbacks: 0 goes to positive, 1 to negative and 2 to neutral. The
 * original index is passed along with each call.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final CommonUtilities.Companion.DialogListener listener;

   public DialogButtonListener(CommonUtilities.Companion.DialogListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CommonUtilities.Companion.DialogListener listener = this.listener;
      Intrinsics.checkNotNullParameter(listener, "$listener");
      // Dispatches by the index of the clicked item; a dialog's positive button (-1) goes to the
      // listener's action, onNegativeClick, as its callers expect; other indices are ignored
      switch(which) {
      case 0:
         // The dialog is null-checked only when the index matches one of the three handled cases.
         Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
         listener.onPositiveClick(dialog, which);
         break;
      case -1:
      case 1:
         Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
         listener.onNegativeClick(dialog, which);
         break;
      case 2:
         Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
         listener.onNeutralClick(dialog, which);
      }

   }
}
