/*
 * Checks the person picker that NavigationActivity opens for MINOR_SELECTION: which row comes
 * first for a scan or a health assessment, and which page and person id a tapped row passes on.
 * Each test signs in against a freshly started back end and stores the relationship types and
 * affiliated persons in preferences, as Home would. It records assessment results for the
 * signed-in person and for "minor-1", copies them into the assessment preference, and only then
 * builds the activity, so all of it is in place before the picker starts. The last test repeats
 * the scan case after an activity recreate.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MinorSelectionFragmentTest {
    /**
     * Started fresh for each test and stopped in tearDown; it holds the recorded assessments and
     * lists the signed-in person's affiliated persons.
     */
    private BackendServer server;
    /**
     * The signed-in person; its id keys that person's assessment, and its full name is the
     * expected text of the person's own row.
     */
    private Person me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn(server);
        // what Home stores from the back end before the user picks a person
        new PreferenceLiveData<List<RelationshipTypes>>("minor_relationship_list_pref_key_for_sp")
                .writePreference(List.of(new RelationshipTypes("rt-1", "Son", 1)));
        // The affiliated persons are stored as an array built from the back end's list for the
        // signed-in person, so the household the picker reads matches the server's.
        new PreferenceLiveData<AffiliatedPerson[]>("affiliated_person_pref_key_for_sp")
                .writePreference(server.affiliatedPersons(me.getId()).toArray(new AffiliatedPerson[0]));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Records mine as the signed-in person's result and minors as the minor's result, writes the
     * whole assessment list to the preference, then opens the picker for the given page. It
     * returns the list once it has at least two child rows, or after 1000 loop turns, in which
     * case the callers' reads fail.
     */
    private RecyclerView open(String page, String mine, String minors) {
        server.recordAssessment(me.getId(), mine);
        server.recordAssessment("minor-1", minors);
        // This runs after both recordAssessment calls so that the stored list includes both
        // results.
        new PreferenceLiveData<>("pref_assessment_result_minor_and_guardian").writePreference(server.assessments());
        Intent intent = new Intent().putExtra("title_webview", "MINOR_SELECTION").putExtra("navigate_to_page", page);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_select_minor);
        // The fragment and its rows appear only after main-looper work runs, so each turn idles
        // the looper and looks the view up again. Two children means one row for the person and
        // one for the minor.
        for (int i = 0; i < 1000 && (list == null || list.getChildCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.rv_select_minor);
            // RecyclerView creates its child rows only during layout, so it is laid out by hand;
            // 1000 by 2000 leaves room for both rows.
            if (list != null) list.layout(0, 0, 1000, 2000);
        }
        return list;
    }

    /**
     * Child i is the i-th row on screen, because the list was laid out from the top and never
     * scrolled.
     */
    private String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText().toString();
    }

    @Test
    public void scanListsPassFirstAndOpensTheScanForThePick() {
        // The signed-in person failed and the minor passed, and the minor's row comes first: for a
        // scan, people who passed are listed first.
        RecyclerView list = open("SCAN", "FAIL", "PASS");
        assertEquals("Avery Lee", name(list, 0));
        assertEquals(me.getFullName(), name(list, 1));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("SCAN", next.getStringExtra("title_webview"));
        assertEquals("minor-1", next.getStringExtra("pass_person_id_for_assessment"));
    }

    @Test
    public void assessmentListsQuestionsBeforePassAndOpensTheFormForThePick() {
        // Here the signed-in person passed and the minor is pending, and the minor still comes
        // first: for an assessment, people who still have questions to answer come before people
        // who passed.
        RecyclerView list = open("HEALTH_ASSESSMENT", "PASS", "PENDING");
        assertEquals("Avery Lee", name(list, 0));
        assertEquals(me.getFullName(), name(list, 1));

        // Row 1 is the signed-in person, so the form opens for that id and carries "pass" as that
        // person's result.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("HEALTH_ASSESSMENT", next.getStringExtra("title_webview"));
        assertEquals("pass", next.getStringExtra("com.elsavo.experience.ui.home.extra.health_assessment"));
        assertEquals(me.getId(), next.getStringExtra("pass_person_id_for_assessment"));
    }

    @Test
    public void turningTheDeviceKeepsTheScanListAndWhatAPickOpens() {
        // This setup is done by hand instead of through open() because the controller is needed
        // for recreate().
        server.recordAssessment(me.getId(), "FAIL");
        server.recordAssessment("minor-1", "PASS");
        new PreferenceLiveData<>("pref_assessment_result_minor_and_guardian").writePreference(server.assessments());
        Intent intent = new Intent().putExtra("title_webview", "MINOR_SELECTION").putExtra("navigate_to_page", "SCAN");
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        // Runs the work left over from the first creation before the configuration change.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroys and rebuilds the activity as a rotation would; the test then expects the
        // rebuilt list to keep the same order and the same extras on a pick.
        controller.recreate();
        RecyclerView list = null;
        for (int i = 0; i < 1000 && (list == null || list.getChildCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // controller.get() returns the recreated activity, so the list must be looked up on it
            // and not on the activity from setup().
            list = controller.get().findViewById(R.id.rv_select_minor);
            if (list != null) list.layout(0, 0, 1000, 2000);
        }
        assertEquals("Avery Lee", name(list, 0));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("SCAN", next.getStringExtra("title_webview"));
        assertEquals("minor-1", next.getStringExtra("pass_person_id_for_assessment"));
    }
}
