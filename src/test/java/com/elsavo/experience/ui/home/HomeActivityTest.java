package com.elsavo.experience.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import app.capacity.reservation.ReservationsFragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.testing.Backend;
import app.todo.request.TodoRequestFragment;

import com.angussystems.connect100peachtree.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bar shows Home, My Reservations, Profile and Help; each tap shows its tab's fragment and
     *  hides the one before, which stays alive for the next visit. */
    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Menu menu = home.binding.navigation.bottomNavigation.getMenu();
        assertFalse(menu.findItem(R.id.navigation_person_auth).isVisible());
        assertTrue(menu.findItem(R.id.navigation_reservation).isVisible());
        Fragment homeTab = home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_home);
        assertTrue(homeTab instanceof HomeFragment);

        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        idle();
        Fragment profile = home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_profile);
        assertTrue(profile instanceof ProfileFragment);
        assertTrue(homeTab.isHidden());
        assertFalse(profile.isHidden());

        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_reservation);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_reservation) instanceof ReservationsFragment);

        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        idle();
        assertFalse(homeTab.isHidden());
        assertTrue(profile.isHidden());
        assertEquals(homeTab, home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_home));
    }

    /** A push about a person's authorization opens the Authorization tab, checked in the bar. */
    @Test
    public void authorizationPushOpensAuthorizationTab() {
        Intent intent = new Intent().putExtra("splash_to_home_push_category", "person_auth_status");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_person_auth) instanceof TodoRequestFragment);
        assertTrue(home.binding.navigation.bottomNavigation.getMenu().findItem(R.id.navigation_person_auth).isChecked());
    }
}
