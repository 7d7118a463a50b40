package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs later to hide the home activity's buttons; 8 is View.GONE.
 */
public final class HomeActivityRunnable
        implements Runnable
{
    public final HomeActivity owner;
    
    @Override
    public final void run() {
        HomeActivity owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setButtonsVisibility(8);
    }
    
    public HomeActivityRunnable(HomeActivity owner) {
        this.owner = owner;
    }
}
