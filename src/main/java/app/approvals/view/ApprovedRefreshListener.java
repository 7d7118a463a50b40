/*
 * Handles swipe-to-refresh on the approved list by asking the fragment to reload the approved
 * community data.
 */
package app.approvals.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RequestStatusBinding;

public final class ApprovedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ApprovedPersonsFragment owner;

    public ApprovedRefreshListener(ApprovedPersonsFragment approvedPersonsFragment) {
        this.owner = approvedPersonsFragment;
    } // constructor

    @Override
    public final void onRefresh() {
        ApprovedPersonsFragment fragment = this.owner;
        fragment.loadApprovedCommunity();
        RequestStatusBinding requestStatusBinding = fragment.binding;
        // The spinner is turned off as soon as loadApprovedCommunity returns, whatever result that
        // load reports later.
        requestStatusBinding.approvedBinding.swipeRefresh.setRefreshing(false);
    }
}
