/*
 * Retries whichever load last failed on the approved-persons screen, chosen by the fragment's
 * pageIndex.
 */
package app.approvals.view;

import android.util.Log;
import android.view.View;

public final class ErrorRetryListener implements
        View.OnClickListener {
    public final ApprovedPersonsFragment fragment;

    public ErrorRetryListener(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
    } // constructor

    @Override
    public final void onClick(View view) {
        ApprovedPersonsFragment fragment = this.fragment;
        Log.d("ApprovedFragment", "errorRetry: Something went wrong!!");

        // Each value maps to one loader. For example, AuthPersonObserver sets 4 after a failure,
        // so a retry calls loadAuthorizedByDate.
        int section = fragment.pageIndex;
        if (section == 1) {
            fragment.loadApprovedCommunity();
        } else if (section == 2) {
            fragment.loadApprovedList();
        } else if (section == 3) {
            String searchText = fragment.searchText;
            // With no stored search text, section 3 does nothing.
            if (searchText != null) {
                fragment.searchPersons(searchText);
            }
        } else if (section == 4) {
            fragment.loadAuthorizedByDate();
        } else if (section == 5) {
            fragment.submitAuthRequest();
        } else {
            // Any other index only logs, so a pageIndex outside 1 to 5 makes retry do nothing.
            Log.d("ApprovedFragment", "else - errorRetry: Something went wrong!!");
        }
    }
}
