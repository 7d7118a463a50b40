/*
 * Tests the app-update check that OAuthActivity runs against the store page served by
 * BackendServer, with VersionComparator.checkEnabled switched on before each test. The store
 * version set on the server decides the outcome. A newer version, with the update timer already
 * past, shows a non-cancelable dialog whose button opens the store URL. An equal version clears
 * the timer preference and shows nothing. Two further tests call CheckUpdateTask and
 * VersionComparator directly.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.auth.prefs.AuthPrefs;
import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import com.elsavo.experience.ui.oauth.OAuthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        VersionComparator.checkEnabled = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Dialog waitForDialog(long millis) throws InterruptedException {
        // Polls every 20 ms until the deadline, idling the main looper first so posted dialogs get
        // shown. It returns the latest showing dialog, or null if none appeared in time, so a
        // caller can also assert that nothing showed.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) return dialog;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void newerStoreVersionShowsTheUpdateDialogOnceItsTimeCameAndItsButtonOpensTheStore() throws Exception {
        server.setStoreVersion("4.19.1.0");
        // the configured time since the first newer version was seen has passed
        new PreferenceLiveData<Long>("pref_ola_app_update_timer_for_sp").writePreference(System.currentTimeMillis() - 1);
        ActivityController<OAuthActivity> controller = Robolectric.buildActivity(OAuthActivity.class).setup();
        OAuthActivity activity = controller.get();
        // Taking the started sign-in intent here leaves the store intent as the next one read
        // after the dialog's button is pressed.
        shadowOf(activity).getNextStartedActivity(); // the sign-in page

        AlertDialog dialog = (AlertDialog) waitForDialog(10000);
        // The dialog cannot be dismissed without using its button.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URL is the pattern stored by Backend.start, with %1$s replaced by the package
        // name.
        assertEquals(server.baseUrl() + "store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        controller.pause().stop().destroy();
    }

    @Test
    public void sameStoreVersionShowsNothingAndClearsTheUpdateTime() throws Exception {
        server.setStoreVersion("4.19.0.3");
        PreferenceLiveData<Long> timer = new PreferenceLiveData<>("pref_ola_app_update_timer_for_sp");
        timer.writePreference(System.currentTimeMillis() - 1);
        ActivityController<OAuthActivity> controller = Robolectric.buildActivity(OAuthActivity.class).setup();

        long end = System.currentTimeMillis() + 10000;
        while (timer.preferences.contains(timer.key) && System.currentTimeMillis() < end) Thread.sleep(20);
        assertFalse(timer.preferences.contains(timer.key));
        // A further 300 ms wait confirms that no dialog appeared.
        assertNull(waitForDialog(300));
        controller.pause().stop().destroy();
    }

    @Test
    public void storePageWithoutAVersionRunsNeitherCallback() {
        // the help page holds no ".version" element
        AuthPrefs.AuthPrefsStore.writePref(AppGlobals.appContext, PreferenceKeys.key, "play_store_url_pref_key_for_sp",
                server.baseUrl() + "help?id=%1$s");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        boolean[] ran = new boolean[1];
        Function0<Unit> callback = () -> { ran[0] = true; return Unit.INSTANCE; };
        // The same callback is passed for both outcomes, so ran stays false only if neither one
        // ran. The test asserts right after invokeSuspend returns.
        new CheckUpdateTask(activity, callback, callback, null).invokeSuspend(Unit.INSTANCE);
        assertFalse(ran[0]);
    }

    @Test
    public void versionsCompareNumericallyPartByPart() {
        assertTrue(VersionComparator.isNewerVersion("4.19.0.3", "4.19.0.4"));
        assertTrue(VersionComparator.isNewerVersion("4.9.0.3", "4.10.0.0"));
        assertFalse(VersionComparator.isNewerVersion("4.19.0.3", "4.19.0.3"));
        assertFalse(VersionComparator.isNewerVersion("4.19.0.3", "4.18.9.9"));
        assertFalse(VersionComparator.isNewerVersion("5.0.0.0", "4.99.0.0"));
    }
}
