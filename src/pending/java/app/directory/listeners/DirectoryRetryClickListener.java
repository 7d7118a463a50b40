package app.directory.listeners;

import android.view.View;

import app.base.BaseNetworkFragment;

import b.q.b.i_2;

/**
 * Retry after a failed load: shows the loading state, then reloads the current tab.
 */
public final class DirectoryRetryClickListener implements View.OnClickListener {
    public final DirectoryFragment fragment;

    public DirectoryRetryClickListener(DirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DirectoryFragment this$0 = fragment;
        int companion = DirectoryFragment.Companion;
        i_2.e(this$0, "this$0");
        // Shows loading before the reload so the observer that later hides progress has something
        // to hide.
        BaseNetworkFragment.showLoading$default(this$0, true, false, null, false, 0, 30, null);
        this$0.loadSelectedTab();
    }
}
