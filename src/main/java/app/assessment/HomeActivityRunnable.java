/*
 * Holds the home activity and, when run, calls its setButtonsVisibility with View.GONE, so the
 * buttons are hidden and take no layout space.
 */
package app.assessment;

import android.view.View;
import com.elsavo.experience.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs later to hide the home activity's buttons.
 */
public final class HomeActivityRunnable
        implements Runnable
{
    public final HomeActivity owner;
    
    @Override
    public final void run() {
        HomeActivity owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setButtonsVisibility(View.GONE);
    }
    
    public HomeActivityRunnable(HomeActivity owner) {
        this.owner = owner;
    }
}
