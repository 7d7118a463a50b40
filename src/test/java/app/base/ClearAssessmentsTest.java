/*
 * Runs Home under Robolectric against a local back end that is signed into before the test. The
 * test seeds a passed assessment on the server plus the matching device preferences, opens
 * HomeActivity and waits for network calls to finish. It then clicks the banner's clear button and
 * polls until the Home tab's assessment type changes from pass to questions.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.home.HomeFragment;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.client.OkHttpSingleton;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ClearAssessmentsTest {
    private BackendServer server;
    /**
     * The signed-in person; the seeded assessment is recorded under this person's id.
     */
    private Person me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A user without services clears the assessment on Home: the back end forgets it and the card offers the questions again. */
    @Test
    public void clearingTheAssessmentDeletesItAndTheCardOffersTheQuestions() throws Exception {
        // what the form left: a passed screening on the back end and its status on the device
        new PreferenceLiveData<>("pref_assessment_result_minor_and_guardian").writePreference(List.of(server.recordAssessment(me.getId(), "PASS")));
        new PreferenceLiveData<String>("screening_form_status_pref_key_for_sp").writePreference("PASS");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Home tab is tagged with the navigation item's id as a string.
        HomeFragment tab = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_home);
        Backend.networkUp(home);
        // Bounded polling: up to 1000 rounds of looper idle and a 10 ms sleep while any call on
        // the shared client is still running.
        for (int i = 0; i < 1000 && OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("pass", tab.assessmentType);
        View clear = tab.binding.banner.btnClearAssesment;
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        // Polls on the tab's own state, because the checks below need the delete and its UI update
        // to have run.
        for (int i = 0; i < 1000 && !"questions".equals(tab.assessmentType); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("questions", tab.assessmentType);
        // The back end received the DELETE and holds no assessments, and the stored result
        // preference now reads back null.
        assertTrue(server.requests().contains("DELETE /assessment/Assessments"));
        assertTrue(server.assessments().isEmpty());
        assertNull(new PreferenceLiveData<List<?>>("pref_assessment_result_minor_and_guardian").loadValue());
    }
}
