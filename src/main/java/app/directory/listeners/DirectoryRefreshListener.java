/*
 * Turns a swipe-to-refresh gesture into a reload of whichever directory tab the fragment has
 * selected.
 */
package app.directory.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DirectoryFragment fragment;

    public DirectoryRefreshListener(DirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DirectoryFragment this$0 = fragment;
        int companion = DirectoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadSelectedTab();
    }
}
