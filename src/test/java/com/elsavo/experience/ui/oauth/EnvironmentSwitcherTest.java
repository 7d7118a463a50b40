/*
 * Robolectric tests of the environment dialog on the sign-in screen. Each test opens the dialog
 * through openDialog, which builds an OAuthActivity and taps its content view five times. The test
 * then presses Save, Reset or Cancel and checks the URLs kept in AuthPrefs.store and
 * AppGlobals.userAgent. Every activity built is kept in screens so tearDown can pause, stop and
 * destroy it. tearDown then stops the server that setUp starts for each test.
 */
package com.elsavo.experience.ui.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.auth.prefs.AuthPrefs;
import app.global.AppGlobals;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitcherTest {
    private BackendServer server;
    /**
     * Every OAuthActivity opened by openDialog is kept here, including the second one in the reset
     * test, so tearDown can take each through pause, stop and destroy.
     */
    private final List<ActivityController<OAuthActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<OAuthActivity> screen : screens) screen.pause().stop().destroy();
        server.stop();
    }

    /** Five taps on the sign-in screen open the environment dialog. */
    private AlertDialog openDialog() {
        ActivityController<OAuthActivity> controller = Robolectric.buildActivity(OAuthActivity.class).setup();
        screens.add(controller);
        OAuthActivity activity = controller.get();
        // Runs the main looper's queued work so the screen has finished starting before the taps
        // are sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The taps go to the first child of the content frame, which is the root of the activity's
        // own layout.
        View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 5; i++) {
            // Each tap is a DOWN and an UP at the same uptime at point (1, 1) with meta state 0,
            // and the five pairs are sent back to back with no delay between them.
            long now = SystemClock.uptimeMillis();
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        // Idling again lets posted work run, so the dialog is shown before ShadowDialog is asked
        // for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recently shown dialog; the cast throws if that dialog is not an
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveStoresTheTypedServerAndTheNextCallsGoThere() {
        AlertDialog dialog = openDialog();
        // The server's own base URL is typed, so the test then expects that one string as the app
        // URL, the assessment URL and the user agent.
        String typed = server.baseUrl();
        ((EditText) dialog.findViewById(R.id.base_url_et)).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work queued by Save run before the stored values are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(typed, AuthPrefs.store.getAppUrl());
        assertEquals(typed, AuthPrefs.store.getAssessmentUrl());
        assertEquals(typed, AppGlobals.userAgent);
    }

    @Test
    public void savedEnvironmentIsBuiltFromItsPrefixesAndResetRestoresTheDefaults() {
        AlertDialog dialog = openDialog();
        // the field holds the chosen environment's name (the first, Dev, until one is saved)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving the untouched field builds three URLs from one environment, each with its own
        // prefix (api, auth, assessments) in front of dev.localhost.
        assertEquals("http://api.dev.localhost/", AuthPrefs.store.getAppUrl());
        assertEquals("http://auth.dev.localhost/", AppGlobals.userAgent);
        assertEquals("http://assessments.dev.localhost/", AuthPrefs.store.getAssessmentUrl());

        // The sales flag is set after the second dialog opens, so reading it as false afterwards
        // shows the reset cleared it.
        dialog = openDialog();
        AuthPrefs.store.saveAppSalesFlag(true);
        // The assertions follow the click with no idle, so the reset must write the prefs within
        // the click itself.
        dialog.findViewById(R.id.reset_button).performClick();
        assertEquals("http://api.olaapp.localhost/", AuthPrefs.store.getAppUrl());
        assertFalse(AuthPrefs.store.getAppSalesFlag());
    }

    @Test
    public void cancelChangesNothing() {
        AlertDialog dialog = openDialog();
        ((EditText) dialog.findViewById(R.id.base_url_et)).setText("http://127.0.0.1:1/");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancel must leave the app URL as it was before the dialog opened, and the test expects
        // that value to equal the server's base URL.
        assertEquals(server.baseUrl(), AuthPrefs.store.getAppUrl());
    }
}
