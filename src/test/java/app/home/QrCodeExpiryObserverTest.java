/*
 * Checks that Home drops a screening pass whose expiry is already past when it opens, and offers
 * the screening questions again. Each test starts the backend and signs in first, then stops the
 * backend after. Both preferences are written before the activity is built so that Home reads them
 * when it opens.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.client.OkHttpSingleton;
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
public class QrCodeExpiryObserverTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A pass stored on an earlier day is gone when Home opens: the card offers the questions again. */
    @Test
    public void aPassFromAnEarlierDayIsClearedWhenHomeOpens() throws Exception {
        new PreferenceLiveData<String>("screening_form_status_pref_key_for_sp").writePreference("PASS");
        // Sets the expiry to 24 hours (86,400,000 ms) before now, so it is in the past by the time
        // Home opens.
        new PreferenceLiveData<Long>("qr_code_expiry_pref_key_for_sp").writePreference(System.currentTimeMillis() - 24 * 3600 * 1000L);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment tab = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_home);
        // Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper while any
        // OkHttp call is still running. It stops early once none are running and asserts nothing
        // on timeout.
        for (int i = 0; i < 1000 && OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("questions", tab.assessmentType);
        assertNull(new PreferenceLiveData<String>("screening_form_status_pref_key_for_sp").loadValue());
    }
}
