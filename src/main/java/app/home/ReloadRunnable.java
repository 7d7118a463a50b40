/*
 * Runnable that calls navigateBackToStart on the help web fragment when run, the same action
 * ReloadClickListener takes on a click.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadRunnable implements Runnable {
    public final HelpWebFragment fragment;

    public ReloadRunnable(HelpWebFragment helpWebFragment) {
        this.fragment = helpWebFragment;
    }

    @Override
    public final void run() {
        HelpWebFragment this$0 = this.fragment;
        int i = HelpWebFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateBackToStart();
    }
}
