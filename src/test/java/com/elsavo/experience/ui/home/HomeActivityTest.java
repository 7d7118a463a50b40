package com.elsavo.experience.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import app.capacity.reservation.ReservationsFragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.testing.Backend;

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

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The bar shows Home, My Reservations, Profile and Help, and Authorization to a business owner; each tap shows its tab's fragment and
     *  hides the one before, which stays alive for the next visit. */
    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Menu menu = home.binding.navigation.bottomNavigation.getMenu();
        assertTrue(menu.findItem(R.id.navigation_reservation).isVisible());
        // The Authorization tab shows once the businesses load and the person owns one.
        for (int i = 0; i < 1000 && !menu.findItem(R.id.navigation_person_auth).isVisible(); i++) {
            idle();
            sleep();
        }
        assertTrue(menu.findItem(R.id.navigation_person_auth).isVisible());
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
}
