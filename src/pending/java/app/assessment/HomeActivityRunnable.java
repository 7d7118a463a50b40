package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;

import b.q.b.i_2;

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
        i_2.e(owner, "this$0");
        owner.setButtonsVisibility(8);
    }
    
    public HomeActivityRunnable(HomeActivity owner) {
        this.owner = owner;
    }
}
