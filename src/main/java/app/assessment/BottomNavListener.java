package app.assessment;

import android.view.MenuItem;

import com.elsavo.experience.ui.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Shows the tab of the tapped bottom-navigation item; its title is the button name in the analytics
 * event.
 */
public final class BottomNavListener
        implements BottomNavigationView.OnNavigationItemSelectedListener
{
    public final HomeActivity activity;
    
    public BottomNavListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final boolean onNavigationItemSelected(MenuItem item) {
        activity.selectTab(item.getItemId(), String.valueOf(item.getTitle()));
        return true;
    }
}
