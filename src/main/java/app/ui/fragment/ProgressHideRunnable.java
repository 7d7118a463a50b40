package app.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the activation fragment's progress bar when run.
 */
public final class ProgressHideRunnable
        implements Runnable
{
    public final HidActivationFragment owner;
    
    @Override
    public final void run() {
        HidActivationFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The bar is hidden only when isAdded() is true. Otherwise it is left as is.
        if (owner.isAdded()) {
            ProgressBar progressbar = owner.progressBar;
            if (progressbar != null) {
                // The bar also gives up its layout space.
                progressbar.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressbar");
                // A null progressbar ends in a throw, not a silent skip.
                throw null;
            }
        }
    }
    
    public ProgressHideRunnable(HidActivationFragment owner) {
        this.owner = owner;
    }
}
