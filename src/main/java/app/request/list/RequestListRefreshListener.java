/*
 * Pull-to-refresh handler that logs an analytics event and reloads the request list.
 */
package app.request.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class RequestListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RequestListFragment fragment;

    public RequestListRefreshListener(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onRefresh() {
        RequestListFragment requestListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        // The event records the refresh together with the page it came from.
        new EventLogger().logEventWithParam("PULL_TO_REFRESH_EVENT", "Current_Page", "My Requests");
        // False keeps the overlay hidden, since SwipeRefreshLayout already shows its own spinner,
        // which RequestListObserver stops.
        requestListFragment.reloadRequests(false);
    }
}
