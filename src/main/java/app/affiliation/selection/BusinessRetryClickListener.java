/*
 * Reruns the business search with the last keywords when the retry view is tapped, but only if the
 * fragment's selectedIndex is 1; otherwise it only logs.
 */
package app.affiliation.selection;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessRetryClickListener implements View.OnClickListener {

    /**
     * The fragment.
     */
    private final BusinessSelectionFragment fragment;

    /**
     * Instantiates a new Business retry click listener.
     *
     * @param fragment
     *         the fragment
     */
    public BusinessRetryClickListener(
            final BusinessSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        BusinessSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // BusinessSearchObserver copies pageIndex into selectedIndex on failure, so a retry
        // happens only when that pageIndex was 1.
        if (fragment.selectedIndex == 1) {
            fragment.searchBusinesses(fragment.lastKeywords);
        } else {
            Log.d("BusinessSelectFragment", "else - errorRetry: Something went wrong!!");
        }
    }
}
