/*
 * Dialog click handler that closes the dialog on the positive and negative buttons. The neutral
 * button only has its argument checked, so the dialog stays open.
 */
package app.base;

import android.content.DialogInterface;

import app.global.CommonUtilities;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements CommonUtilities.Companion.DialogClickListener {
    @Override
    public void onNeutralClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    }

    @Override
    public void onPositiveClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // cancel() rather than dismiss(), so a cancel listener set on the dialog also runs before
        // it is dismissed.
        dialogInterface.cancel();
    }

    @Override
    public void onNegativeClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.cancel();
    }
}
