/*
 * Swipe-to-refresh handler for ApprovedPersonsFragment that reloads the authorized-by-date list.
 */
package app.approvals.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RequestStatusBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ApprovedPersonsFragment fragment;

    public RefreshListener(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
    }

    @Override
    public final void onRefresh() {
        ApprovedPersonsFragment approvedPersonsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(approvedPersonsFragment, "this$0");
        approvedPersonsFragment.loadAuthorizedByDate();
        RequestStatusBinding requestStatusBinding = approvedPersonsFragment.binding;
        Intrinsics.checkNotNull(requestStatusBinding);
        // The spinner stops as soon as the reload starts, not when its data arrives; binding must
        // still be set, because checkNotNull throws otherwise.
        requestStatusBinding.personAuthorized.swipeRefresh.setRefreshing(false);
    }
}
