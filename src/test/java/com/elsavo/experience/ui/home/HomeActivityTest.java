/*
 * Exercises the home activity against a local backend. It covers tab switching with fragments kept
 * by tag, a push extra that selects the authorization tab, storing the requester, token, entries
 * and branding, the primary-property dialog, reloading pending authorizations on a refresh signal,
 * and switching the launcher entry when the branding names another icon. The helpers poll the main
 * looper until a condition holds and read stored values through PreferenceLiveData. answered()
 * checks that the shared OkHttp client has no running or queued calls, so a wait can also require
 * the network traffic to have settled.
 */
package com.elsavo.experience.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.auth.prefs.AuthPrefs;
import app.capacity.reservation.ReservationsFragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.livedata.LiveDataRegistry;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.client.OkHttpSingleton;
import app.testing.Backend;
import app.todo.request.TodoRequestFragment;

import com.elsavo.sdk.common.models.branding.BrandingContent;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson;
import com.elsavo.sdk.common.models.v4.response.V4Requester;

import com.angussystems.connect100peachtree.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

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
        // what a test posted stays in the registry for the next test's activity otherwise
        LiveDataRegistry.unregister(18);
        LiveDataRegistry.unregister(19);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Wraps the checked InterruptedException in an AssertionError, so waitFor and its lambdas can
     * be used in tests that declare no throws clause.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each time, then asserts
     * the condition. A timeout therefore fails with an assertion instead of carrying on.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            sleep();
        }
        assertTrue(condition.getAsBoolean());
        // answers already in hand reach the screen now, not after the test's next step
        idle();
    }

    /**
     * Both counts must be zero. A call that is queued but not yet running would otherwise let a
     * wait end before its response is handled.
     */
    private static boolean answered() {
        return OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0
                && OkHttpSingleton.INSTANCE.getInstance().dispatcher().queuedCallsCount() == 0;
    }

    /**
     * T is taken from the caller's variable type. Because of erasure, a mismatch fails with a
     * ClassCastException where the result is assigned.
     */
    private static <T> T stored(String key) {
        return new PreferenceLiveData<T>(key).loadValue();
    }

    /**
     * The stored to-do holds one entry per location, each with its own persons, and the count is
     * summed across them. Two locations with one pending person each give 2, and null, meaning
     * nothing is stored yet, gives 0.
     */
    private static int pendingPersons() {
        List<AuthPendingPerson> todo = stored("pref_ola_app_person_todo_for_sp");
        int count = 0;
        if (todo != null) for (AuthPendingPerson location : todo) count += location.getPersons().size();
        return count;
    }

    /** The bar shows Home, My Reservations, Profile and Help, and Authorization to a business owner; each tap shows its tab's fragment and
     *  hides the one before, which stays alive for the next visit. */
    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Menu menu = home.binding.navigation.bottomNavigation.getMenu();
        // The reservations tab is visible at once. The authorization tab needs the businesses to
        // load first, which is why the poll below follows.
        assertTrue(menu.findItem(R.id.navigation_reservation).isVisible());
        // The Authorization tab shows once the businesses load and the person owns one.
        for (int i = 0; i < 1000 && !menu.findItem(R.id.navigation_person_auth).isVisible(); i++) {
            idle();
            sleep();
        }
        assertTrue(menu.findItem(R.id.navigation_person_auth).isVisible());
        // Each tab's fragment is tagged with its menu item id converted to a string and is looked
        // up the same way.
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
        // Getting the same instance back shows that the home fragment was hidden and shown again,
        // not recreated.
        assertEquals(homeTab, home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_home));
    }

    /** A push about a person's authorization opens the Authorization tab, checked in the bar. */
    @Test
    public void authorizationPushOpensAuthorizationTab() {
        // The push category extra alone selects the authorization tab, with no tap.
        Intent intent = new Intent().putExtra("splash_to_home_push_category", "person_auth_status");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_person_auth) instanceof TodoRequestFragment);
        assertTrue(home.binding.navigation.bottomNavigation.getMenu().findItem(R.id.navigation_person_auth).isChecked());
    }

    /** Home stores the V4 requester and token, the authorized entries and the primary location with
     *  its branding. */
    @Test
    public void resumeStoresRequesterTokenEntriesAndBranding() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.networkUp(home);
        // Waiting for the token, the branding and an idle client together keeps the preference
        // reads below from running before the requests finish.
        waitFor(() -> AuthPrefs.AuthPrefsStore.getV4Token() != null && stored("pref_ola_app_branding_content_for_sp") != null && answered());
        V4Requester requester = stored("app_v4_requester_pref_key_for_sp");
        assertEquals("REQ-100", requester.getContactIntegrationId());
        List<AuthorizedEntry> entries = stored("pref_ola_app_authorized_entry_list_for_sp");
        assertEquals(2, entries.size());
        AuthorizedEntry primary = stored("pref_ola_app_branding_business_for_sp");
        // The primary location is compared with what the server holds for the signed-in person,
        // not with a fixed id.
        assertEquals(server.primaryLocationId(server.signInPersonId()), primary.getLocationId());
        BrandingContent branding = stored("pref_ola_app_branding_content_for_sp");
        assertEquals(server.baseUrl() + "images/tower-header.png", branding.getHeaderBgUrl());
    }

    /** With an approved building authorization but no primary property, Home asks for one; Save makes
     *  the chosen one primary. */
    @Test
    public void withoutPrimaryPropertyTheDialogSavesOne() {
        // Clearing the person's primary location on the server sets up the case where Home must
        // ask for one.
        server.setPrimaryLocation(server.signInPersonId(), null);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Save is expected to make loc-3 the server's primary location. The wait also requires an
        // idle client before the dialog state is checked.
        waitFor(() -> "loc-3".equals(server.primaryLocationId(server.signInPersonId())) && answered());
        assertFalse(dialog.isShowing());
    }

    /** An owner's pending authorizations are fetched and stored; a refresh posted by the to-do
     *  screens fetches them again. */
    @Test
    public void ownersPendingAuthorizationsLoadAndReloadOnRefresh() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> pendingPersons() == 2 && answered());
        // The added person appears only after a new fetch, which posting true to signal 18
        // triggers. The count then goes from 2 to 3.
        server.addPendingPerson("biz-1", "loc-1", "Robin", "Hale", "robin.hale@example.com", "EMPLOYEE");
        LiveDataRegistry.post(18, true);
        waitFor(() -> pendingPersons() == 3);
    }

    /** A primary location at a business whose branding names another app icon asks, in a dialog
     *  that can't be dismissed, to switch the launcher entry to that icon's. */
    @Test
    public void brandingWithAnotherIconSwitchesTheLauncherEntry() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> stored("pref_ola_app_branding_content_for_sp") != null && answered());
        // No dialog shows after the first load, so the dialog below comes from the change of
        // location.
        assertNull(ShadowDialog.getLatestDialog());
        server.setPrimaryLocation(server.signInPersonId(), "loc-1");
        // Posting to signal 19 makes Home read the primary location and its branding again, now
        // pointing at loc-1.
        LiveDataRegistry.post(19, true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && answered());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Not being cancelable means back or a tap outside cannot close the dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        PackageManager pm = home.getPackageManager();
        // Confirming enables the alias for the icon that the branding names and disables the
        // default splash launcher component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(home, "com.elsavo.experience.alias.harbor")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(home, "com.elsavo.experience.ui.splash.SplashActivity")));
    }
}
