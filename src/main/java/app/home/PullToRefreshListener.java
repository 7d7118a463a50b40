package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public PullToRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        HomeFragment this$0 = this.fragment;
        int i = HomeFragment.initialZero;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new EventLogger().logEventWithParam("PULL_TO_REFRESH_EVENT", "Current_Page", "Home");
        // Nothing here stops the refresh spinner; ContentListObserver turns it off on each content
        // result.
        this$0.reloadData();
    }
}
