/*
 * Robolectric tests of where SplashActivity sends a user who already has a session. The three
 * routes are: to Home, to the business selection when both tested authorizations are revoked, and
 * to Home after a failed load is retried from the error dialog. Each test starts the server, signs
 * in, and calls expireStoredToken so the stored token is due before the splash routes. waitFor
 * polls, idling the main looper, until the splash starts its next screen or shows its dialog.
 */
package com.elsavo.experience.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.auth.prefs.AuthPrefs;
import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse;
import com.elsavo.sdk.common.models.general.Notification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private BackendServer server;

    @After
    public void stop() {
        // The null check covers a test that fails before starting a server. The retry test
        // replaces the field with the restarted server, so that one is the server stopped here.
        if (server != null) server.stop();
    }

    /** A stored session whose token is due: the splash loads the authorized entries, then opens Home. */
    @Test
    public void storedSessionWaitsForEntriesThenOpensHome() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        expireStoredToken();
        // The push_category extra must be carried to Home as splash_to_home_push_category and also
        // kept as the stored notification's category.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("push_category", "person_auth_status");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("person_auth_status", next.getStringExtra("splash_to_home_push_category"));
        Notification stored = new PreferenceLiveData<Notification>("pref_ola_app_notification_for_sp").loadValue();
        assertEquals("person_auth_status", stored.getPushCategory());
    }

    /** A stored session whose user has no authorized entries goes to request entry, as a first business. */
    @Test
    public void userWithoutEntriesGoesToBusinessSelection() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        // The test counts on loc-1 and loc-3 holding all of the signed-in person's authorizations;
        // both are set to REVOKED so none is left.
        server.setAuthorizationStatus(server.signInPersonId(), "loc-1", "REVOKED");
        server.setAuthorizationStatus(server.signInPersonId(), "loc-3", "REVOKED");
        expireStoredToken();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();

        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // Expects NavigationActivity with BUSINESS_SELECTION as its web view title and
        // is_first_business set to true.
        assertEquals("BUSINESS_SELECTION", next.getStringExtra("title_webview"));
        assertEquals(true, next.getBooleanExtra("is_first_business", false));
    }

    /** When loading the entries fails, the error dialog's Retry loads them again. */
    @Test
    public void errorDialogRetryLoadsEntriesAgain() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        expireStoredToken();
        // The port is kept before stopping so the server can be started again on the same address
        // the app already uses.
        int port = server.port();
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // With the server down, loading the entries fails and the test waits for the splash's
        // error dialog.
        AlertDialog dialog = waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());

        server = BackendServer.start(port); // the stand-in is back; it knows the session anew
        Backend.signIn(server);
        // Retry is pressed only after the server is back and signed in, so the second load can
        // succeed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Rewrites the stored token under the same key with last_fetched set to 0, so it reads as
     * fetched long ago and due.
     */
    private static void expireStoredToken() {
        OAuthTokenResponse token = AuthPrefs.AuthPrefsStore.getLoginResponse();
        token.setLast_fetched(0L);
        AuthPrefs.AuthPrefsStore.writePref(AppGlobals.appContext, PreferenceKeys.key, "app_access_token_pref_key_for_sp", token);
    }

    /**
     * Up to 1000 rounds of idle, probe and 10 ms sleep; it throws an AssertionError if the probe
     * is still null after the last round.
     */
    static <T> T waitFor(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
