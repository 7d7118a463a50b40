/*
 * Sends a tap on the affiliation screen's back button to the hosting activity's back handling, so
 * it acts like the system back key instead of closing the activity.
 */
package app.affiliation.selection;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonClickListener implements View.OnClickListener {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Back button click listener.
     *
     * @param fragment
     *         the fragment
     */
    public BackButtonClickListener(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().onBackPressed();
    }
}
