/*
 * Walks the mobile-ID permission screen end to end. It turns Bluetooth, location and NFC off
 * through Robolectric's shadows, reaches the screen from the profile tab's activation button, and
 * checks that each switch asks for its setting with a given request code or settings action. It
 * then turns all three on, grants the location permissions and pauses and resumes the activity,
 * after which Activate is enabled. Activate starts activation for a result, and delivering
 * RESULT_OK finishes the screen.
 */
package com.elsavo.experience.ui.hid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;


import app.home.ProfileFragment;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HIDPermissionActivityTest {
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

    /** Reached from Profile before activation, with Bluetooth, location and NFC off, each row shows off and each toggle asks the system the code's way;
     *  once all are given, Activate goes on to activation, and a finished activation closes the screen. */
    @Test
    public void togglesAskTheSystemAndActivateGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // NFC hardware and the NFC system feature are both declared so that a default NFC adapter
        // exists to shadow. The assertion that nfcLayout is VISIBLE relies on this setup.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        shadowOf(location).setLocationEnabled(false);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);

        // Profile's mobile-ID button, before any activation, opens this screen
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_profile);
        // Marks the network up, then waits for the profile fragment's connected flag, up to 1000
        // idles 10 ms apart. The activation label is checked only after this wait.
        Backend.networkUp(home);
        for (int i = 0; i < 1000 && !profile.connected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The activate label marks the state before any activation, in which the button opens this
        // permission screen.
        assertEquals(home.getString(R.string.activiate), profile.binding.hidDetails.hidActivationButton.getText().toString());
        profile.binding.hidDetails.hidActivationButton.performClick();
        // The test keeps the controller, not only the activity, because it later drives pause and
        // resume through it.
        ActivityController<HIDPermissionActivity> controller = Robolectric.buildActivity(HIDPermissionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        HIDPermissionActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        assertFalse(activity.binding.permissionLayout.bluetoothSwitch.isChecked());
        assertFalse(activity.binding.permissionLayout.locationSwitch.isChecked());
        assertFalse(activity.binding.permissionLayout.nfcSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.binding.permissionLayout.nfcLayout.getVisibility());
        // With all three off, the Activate button starts disabled.
        assertFalse(activity.binding.permissionLayout.activateButton.isEnabled());

        activity.binding.permissionLayout.bluetoothSwitch.performClick();
        // Bluetooth is asked for through the system enable request, started for a result with
        // request code 1.
        ShadowActivity.IntentForResult enable = shadow.getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        assertEquals(1, enable.requestCode);

        activity.binding.permissionLayout.locationSwitch.performClick();
        // The location switch both requests the runtime permission with code 10 and opens the
        // location source settings, so two separate records are checked.
        assertEquals(10, shadow.getLastRequestedPermission().requestCode);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadow.getNextStartedActivity().getAction());

        activity.binding.permissionLayout.nfcSwitch.performClick();
        // The NFC switch opens the NFC settings screen.
        assertEquals("android.settings.NFC_SETTINGS", shadow.getNextStartedActivity().getAction());

        // The user gives all three and comes back to the screen.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // Pausing and resuming runs the activity's resume path again. After it, all three switches
        // are expected to be checked and Activate enabled.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.permissionLayout.bluetoothSwitch.isChecked());
        assertTrue(activity.binding.permissionLayout.locationSwitch.isChecked());
        assertTrue(activity.binding.permissionLayout.nfcSwitch.isChecked());
        assertTrue(activity.binding.permissionLayout.activateButton.isEnabled());

        activity.binding.permissionLayout.activateButton.performClick();
        ShadowActivity.IntentForResult activation = shadow.getNextStartedActivityForResult();
        assertEquals(HIDActivationActivity.class.getName(), activation.intent.getComponent().getClassName());
        // Activation is started for a result with code 2, which differs from Bluetooth's code 1.
        assertEquals(2, activation.requestCode);
        // receiveResult delivers RESULT_OK as if activation had completed, and the screen is
        // expected to finish when it gets it.
        shadow.receiveResult(activation.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
    }
}
