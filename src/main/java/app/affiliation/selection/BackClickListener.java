/*
 * Decides what a back tap on the affiliation screen does. It steps back only when no category is
 * checked and the screen was opened from settings; every other case finishes the whole activity.
 */
package app.affiliation.selection;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Back click listener.
     *
     * @param fragment
     *         the fragment
     */
    public BackClickListener(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AffiliationSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is the view model's value for no checked radio button.
        if (fragment.getViewModel().selectedIndex == -1 && fragment.fromSettings) {
            fragment.requireActivity().onBackPressed();
        } else {
            fragment.requireActivity().finish();
        }
    }
}
