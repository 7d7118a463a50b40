/*
 * Click handler that finishes the host activity; RequestListFragment attaches it to the close
 * button only in shared mode.
 */
package app.request.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final RequestListFragment fragment;

    public BackClickListener(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestListFragment requestListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        // This finishes the whole activity rather than only removing the fragment.
        requestListFragment.requireActivity().finish();
    }
}
