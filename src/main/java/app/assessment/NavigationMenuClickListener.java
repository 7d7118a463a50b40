/*
 * Toggles the home screen's floating plus menu. When the menu is open, a click closes it.
 * Otherwise it looks for the checked bottom-navigation item and restyles the plus button as
 * active. It then either clicks a lone menu button straight away or slides the buttons up to
 * staggered heights and marks the menu open.
 */
package app.assessment;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationMenuClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public NavigationMenuClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity's isMenuOpen flag decides the direction of the toggle, so it must match
        // what is on screen.
        if (activity.isMenuOpen) {
            activity.closeMenu();
        } else {
            BottomNavigationView navigation = activity.binding.activityHome.navigation;
            Menu menu = navigation.getMenu();
            int size = navigation.getMenu().size();
            String checkedTitle = "";
            // Stops at the first checked item; with none checked, the title stays an empty string.
            for (int index = 0; index < size; index++) {
                MenuItem item = menu.getItem(index);
                if (item.isChecked()) {
                    checkedTitle = item.getTitle().toString();
                    break;
                }
            }
            Intrinsics.areEqual(checkedTitle, activity.getString(R.string.title_notifications));
            activity.binding.plusButton.setImageDrawable(activity.getDrawable(R.drawable.nav_plus_active_tinted));
            activity.binding.plusButton.setBackground(activity.getDrawable(R.drawable.circle_background));
            ArrayList list = new ArrayList<>();
            // With exactly one entry, the menu is closed and that button's click is run directly
            // instead of showing the menu.
            if (list.size() == 1) {
                activity.closeMenu();
                ((AppCompatButton) list.get(0)).performClick();
            } else {
                activity.setMenuOverlayVisibility(0);
                Iterator iterator = list.iterator();
                int position = 0;
                // Each menu button slides up by a distance that depends on its position.
                while (iterator.hasNext()) {
                    Button button = (AppCompatButton) iterator.next();
                    // The first three buttons rise by the standard_55, standard_100 and
                    // standard_145 dimensions in order; any later button is counted but not moved.
                    if (position == 0) {
                        button.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_55));
                    } else if (position == 1) {
                        button.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_100));
                    } else if (position == 2) {
                        button.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_145));
                    }
                    position++;
                }
                // Set after the animations start, so the next click takes the closing branch.
                activity.isMenuOpen = true;
            }
        }
    }
}
