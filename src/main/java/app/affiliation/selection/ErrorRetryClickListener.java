/*
 * Retries whichever affiliation screen request last failed, using the fragment's selectedIndex
 * that the observers set on failure.
 */
package app.affiliation.selection;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorRetryClickListener implements View.OnClickListener {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Error retry click listener.
     *
     * @param fragment
     *         the fragment
     */
    public ErrorRetryClickListener(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AffiliationSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.d("AffiliationSelection", "errorRetry: Something went wrong!!");
        int selectedIndex = fragment.selectedIndex;
        // 1 is set by AffiliationTypesObserver and retried through fetchBusinesses. 2 is set by
        // AffiliationSubmitObserver and retried through fetchAffiliations. Any other value only
        // logs.
        if (selectedIndex == 1) {
            fragment.fetchBusinesses();
        } else if (selectedIndex != 2) {
            Log.d("AffiliationSelection", "else - errorRetry: Something went wrong!!");
        } else {
            fragment.fetchAffiliations();
        }
    }
}
