/*
 * Result callback for the detail launcher that finishes the host activity for every result.
 */
package app.request.list;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnResultCallback implements ActivityResultCallback {
    public final RequestListFragment fragment;

    public FinishOnResultCallback(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        // The parsed value is never read, so a null from a cancelled detail screen finishes the
        // activity just like a returned reference.
        requestListFragment.requireActivity().finish();
    }
}
