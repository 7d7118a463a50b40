/*
 * Click handler that calls navigateBackToStart on the help web fragment; ReloadRunnable makes the
 * same call from a Runnable.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final HelpWebFragment fragment;

    public ReloadClickListener(HelpWebFragment helpWebFragment) {
        this.fragment = helpWebFragment;
    }

    @Override
    public final void onClick(View view) {
        HelpWebFragment this$0 = this.fragment;
        int i = HelpWebFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The view argument is not read, so any view can carry this listener.
        this$0.navigateBackToStart();
    }
}
