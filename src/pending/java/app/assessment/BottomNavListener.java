package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the home activity but declares no methods of its own.
 */
public final class BottomNavListener
        implements BottomNavigationView.b_2
{
    public final HomeActivity activity;
    
    public BottomNavListener(HomeActivity activity) {
        this.activity = activity;
    }
}
