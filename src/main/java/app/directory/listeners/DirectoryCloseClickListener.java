/*
 * Closes the directory screen by finishing the activity that hosts the given fragment when the
 * view is clicked.
 */
package app.directory.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryCloseClickListener implements View.OnClickListener {
    public final DirectoryFragment fragment;

    public DirectoryCloseClickListener(DirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment this$0 = fragment;
        int companion = DirectoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Activity activity = this$0.getActivity();
        // getActivity returns null while the fragment is detached, so a click arriving then does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
