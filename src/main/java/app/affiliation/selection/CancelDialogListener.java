/*
 * Button handler for the no-selection dialog that SubmitClickListener shows. Only the negative
 * action does anything: it cancels the dialog. Unlike AffiliationErrorDialogListener, it leaves
 * the activity running, and positive and neutral clicks only check that the dialog is non-null.
 */
package app.affiliation.selection;

import android.content.DialogInterface;

import app.global.CommonUtilities;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Cancel dialog listener.
 */
public final class CancelDialogListener
        implements CommonUtilities.Companion.DialogClickListener {

    @Override
    public void onPositiveClick(final DialogInterface dialog, final int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }

    @Override
    public void onNegativeClick(final DialogInterface dialog, final int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }

    @Override
    public void onNeutralClick(final DialogInterface dialog, final int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
