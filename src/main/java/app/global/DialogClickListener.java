/*
 * Adapts a dialog button click to the shared DialogListener, calling onPositiveClick with the
 * dialog and the clicked index whichever button was pressed.
 */
package app.global;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final CommonUtilities.Companion.DialogListener listener;

   public DialogClickListener(CommonUtilities.Companion.DialogListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CommonUtilities.Companion.DialogListener listener = this.listener;
      // A null captured listener fails here, before any callback runs.
      Intrinsics.checkNotNullParameter(listener, "$listener");
      Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
      listener.onPositiveClick(dialog, which);
   }
}
