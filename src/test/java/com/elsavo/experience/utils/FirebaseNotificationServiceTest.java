/*
 * Robolectric tests of how an authorization push reaches the user. Delivered while OAuthActivity
 * is open, the push shows a notification dialog fragment, and that dialog survives a recreate. A
 * tapped notification passes through SplashActivity to Home and shows the same dialog, and a new
 * messaging token ends up as a subscription on the server. deliverAuthorizationPush builds the
 * push data, hands it to FirebaseMessaging and idles the main looper so the app's handling runs.
 * Each test finds the dialog by one fragment tag and destroys the activities it built.
 */
package com.elsavo.experience.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.oauth.OAuthActivity;
import com.elsavo.experience.ui.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import app.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {

    /** A person's authorization push for Ada at Tower One, as the push server sends it. */
    private static void deliverAuthorizationPush() {
        Bundle push = new Bundle();
        push.putString("first_name", "Ada");
        push.putString("location_name", "Tower One");
        push.putString("auth_status", "approved");
        push.putString("push_category", "person_auth_status");
        FirebaseMessaging.getInstance().deliver(new RemoteMessage(push));
        // Lets any main-thread work queued by the delivery run before the test looks for the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void authorizationPushShowsTheDialogWhoseButtonOpensTheAuthorizationTab() {
        ActivityController<OAuthActivity> controller = Robolectric.buildActivity(OAuthActivity.class).setup();
        OAuthActivity activity = controller.get();
        shadowOf(activity).getNextStartedActivity(); // the sign-in page

        deliverAuthorizationPush();

        // The dialog is looked up as a fragment in the activity's support fragment manager, by its
        // tag.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("com.elsavo.experience.ui.home.dialog.notification");
        assertNotNull(dialog);
        // requireView throws if the fragment has no view yet, so this also checks that the dialog
        // was laid out.
        dialog.requireView().findViewById(R.id.action_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The action button must open Home on its Authorization tab, which is named by the
        // title_webview extra.
        assertEquals("Authorization", next.getStringExtra("title_webview"));
        controller.pause().stop().destroy();
    }

    @Test
    public void turningTheDeviceKeepsTheNotificationDialog() {
        ActivityController<OAuthActivity> controller = Robolectric.buildActivity(OAuthActivity.class).setup();
        deliverAuthorizationPush();

        // recreate destroys and rebuilds the activity, so the lookup below goes to the new
        // activity from controller.get().
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = controller.get().getSupportFragmentManager()
                .findFragmentByTag("com.elsavo.experience.ui.home.dialog.notification").requireView();
        // The greeting is built from first_name as "Hi Ada,", and the business text is
        // location_name unchanged.
        assertEquals("Hi Ada,", ((TextView) dialog.findViewById(R.id.user_name_text)).getText().toString());
        assertEquals("Tower One", ((TextView) dialog.findViewById(R.id.business_name_text)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void tappedNotificationLeadsThroughTheSplashToTheSameDialog() throws Exception {
        BackendServer server = Backend.start();
        // The finally block stops the server even when an assertion fails.
        try {
            Backend.signIn(server);
            // The tap reaches the splash as the push's fields in the extras of a MAIN intent;
            // location_name is left out here.
            Intent tap = new Intent(Intent.ACTION_MAIN).putExtra("first_name", "Ada").putExtra("auth_status", "approved")
                    .putExtra("push_category", "person_auth_status");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
            // Read at once without waitFor, so the splash must start Home within setup for this
            // test to pass.
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals("person_auth_status", home.getStringExtra("splash_to_home_push_category"));

            // Home is built from the splash's intent, and after idling the dialog fragment must
            // already be there.
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("com.elsavo.experience.ui.home.dialog.notification"));
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    private static boolean subscribed(BackendServer server, String token) {
        // True when any stored subscription has exactly this token. Calling equals on token means
        // a subscription with a null token simply does not match.
        return server.subscriptions().stream().anyMatch(s -> token.equals(s.getToken()));
    }

    @Test
    public void newTokenSubscribesTheDeviceOnTheServer() throws Exception {
        BackendServer server = Backend.start();
        try {
            Backend.signIn(server);
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            FirebaseMessaging.getInstance().deleteToken();
            // getResult is read at once, so the task returned by getToken must already be complete
            // here.
            String token = FirebaseMessaging.getInstance().getToken().getResult(); // a new token reaches onNewToken

            // Polls for up to 10 seconds, idling the main looper every 20 ms, because the
            // subscription may reach the server only after later queued work. The assert after the
            // loop reports the timeout.
            long end = System.currentTimeMillis() + 10000;
            while (!subscribed(server, token) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(subscribed(server, token));
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
