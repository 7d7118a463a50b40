/*
 * Click handler that reloads the request list with the loading overlay shown.
 */
package app.request.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final RequestListFragment fragment;

    public ReloadClickListener(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestListFragment requestListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        // Passing true makes reloadRequests show the full progress overlay, because no
        // pull-to-refresh spinner is running for a retry tap.
        requestListFragment.reloadRequests(true);
    }
}
