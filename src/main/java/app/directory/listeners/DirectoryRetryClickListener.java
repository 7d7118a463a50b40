/*
 * Retry button handler: it first updates the fragment's error state and then reloads the selected
 * directory tab.
 */
package app.directory.listeners;

import android.view.View;

import app.base.BaseNetworkFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryRetryClickListener implements View.OnClickListener {
    public final DirectoryFragment fragment;

    public DirectoryRetryClickListener(DirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DirectoryFragment this$0 = fragment;
        int companion = DirectoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs before loadSelectedTab, so whatever this call sets is already in place when the new
        // load starts.
        this$0.updateErrorState(true, false, "", false, 0);
        this$0.loadSelectedTab();
    }
}
