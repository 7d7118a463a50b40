/*
 * Handles the buttons of the modal dialog that AffiliationSubmitObserver shows when a submit fails
 * with code 409. Only the negative action does anything: it cancels the dialog and then finishes
 * the hosting activity, which closes the whole screen instead of going back to the form.
 */
package app.affiliation.selection;

import android.content.DialogInterface;

import app.global.CommonUtilities;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Affiliation error dialog listener.
 */
public final class AffiliationErrorDialogListener
        implements CommonUtilities.Companion.DialogClickListener {

    /**
     * The Fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Affiliation error dialog listener.
     *
     * @param fragment
     *         the fragment
     */
    public AffiliationErrorDialogListener(final AffiliationSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick(final DialogInterface dialog, final int which) {
        // Positive and neutral clicks do nothing beyond checking that the dialog is non-null.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }

    @Override
    public void onNegativeClick(final DialogInterface dialog, final int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        this.fragment.requireActivity().finish();
    }

    @Override
    public void onNeutralClick(final DialogInterface dialog, final int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
