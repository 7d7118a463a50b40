/*
 * Checks that the help button in the profile tab starts the mobile-ID help activity, and that the
 * help activity's toolbar back button finishes it. A backend is started and signed in before the
 * test and stopped after it.
 */
package com.elsavo.experience.ui.hid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HIDHelpActivityTest {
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

    /** Profile's help button opens the mobile-ID help page, whose toolbar button goes back. */
    @Test
    public void profileHelpOpensTheHelpPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the profile item and then idling the main looper lets the fragment transaction
        // commit. Tabs are tagged with their menu id as a string, and the fragment is looked up by
        // that tag.
        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_profile);
        profile.binding.hidDetails.hidHelpButton.performClick();
        // The click only records the intent in Robolectric. To go on, the test builds the help
        // activity itself from that intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HIDHelpActivity.class.getName(), started.getComponent().getClassName());

        HIDHelpActivity help = Robolectric.buildActivity(HIDHelpActivity.class, started).setup().get();
        View title = help.findViewById(R.id.request_toolbar_layout).findViewById(R.id.title_text);
        assertEquals(help.getString(R.string.hid_help_screen_title), ((android.widget.TextView) title).getText().toString());
        help.findViewById(R.id.request_toolbar_layout).findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing shows that the back button called finish rather than starting another
        // screen.
        assertTrue(help.isFinishing());
    }
}
