/*
 * Covers adding a minor through the add-minor form in NavigationActivity, against a test back end
 * started and signed in before each test and stopped after. Before any screen is built, a
 * relationship-type list is written to preferences so the relationship selector has an entry to
 * offer. One test goes from the Profile tab's add button to the form, submits, checks the server's
 * affiliated persons and returns to the tab to see the new row; the other submits blank names and
 * reads the validation dialog each time.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;
import app.ui.binding.AddMinorContentBinding;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddMinorFragmentTest {
    private BackendServer server;
    private Person me;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // me is the signed-in person whose affiliated persons the server is later asked for.
        me = Backend.signIn(server);
        // the relationship types Home stores from the back end
        new PreferenceLiveData<List<RelationshipTypes>>("minor_relationship_list_pref_key_for_sp")
                .writePreference(List.of(new RelationshipTypes("rt-1", "Son", 1)));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static AddMinorFragment form(NavigationActivity activity) {
        // Looks through the activity's fragments for the form, marks the network up and hands its
        // connected flag to ProfileScreen.settle before returning it; a screen without the form
        // fails with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddMinorFragment) {
                AddMinorFragment form = (AddMinorFragment) f;
                Backend.networkUp(activity);
                ProfileScreen.settle(() -> form.connected);
                return form;
            }
        }
        throw new AssertionError("No add-minor form");
    }

    private static String submitAndReadDialog(AddMinorContentBinding fields, String first, String last) {
        fields.firstNameInput.setText(first);
        fields.lastNameInput.setText(last);
        fields.submitButton.performClick();
        // The latest dialog is the one this submit raised, and its text sits in the
        // android.R.id.message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing leaves no dialog open before the next call submits again.
        dialog.dismiss();
        return message;
    }

    /** A minor added from the Profile tab is posted with its relationship, and the tab then lists it. */
    @Test
    public void addedMinorIsPostedAndListed() {
        ProfileScreen screen = new ProfileScreen();
        while (shadowOf(screen.home).getNextStartedActivity() != null) ;
        screen.profile.binding.minorRecyclerLayout.actionButton.performClick();
        Intent intent = shadowOf(screen.home).getNextStartedActivity();
        assertEquals("ADD_MINOR", intent.getStringExtra("title_webview"));
        // The Profile screen is paused and stopped while the form runs and restarted afterwards,
        // so returning to it can load the list again.
        screen.controller.pause().stop();

        ActivityController<NavigationActivity> nav = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        AddMinorContentBinding fields = form(nav.get()).binding.addMinorLayout;
        fields.firstNameInput.setText("Riley");
        fields.lastNameInput.setText("Lee");
        fields.relationshipSelector.performClick();
        // Item 0 is the only relationship type written in signIn, whose name and id are checked
        // afterwards.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Son", fields.tvRelationship.getText().toString());
        fields.submitButton.performClick();
        ProfileScreen.settle(() -> nav.get().isFinishing());

        List<AffiliatedPerson> minors = server.affiliatedPersons(me.getId());
        // The new minor is the last affiliated person the server holds for the signed-in user,
        // posted with the chosen type's id.
        assertEquals("Riley Lee", minors.get(minors.size() - 1).getPerson().getFullName());
        assertEquals("rt-1", minors.get(minors.size() - 1).getPersonRelationshipTypeId());

        nav.pause().stop().destroy();
        screen.controller.restart().resume();
        // Two rows are expected: the minor already on the server, then the new one.
        ProfileScreen.settle(() -> screen.profile.minorListAdapter.getItemCount() == 2);
        assertEquals(List.of("Avery Lee", "Riley Lee"),
                ProfileScreen.rows(screen.profile.binding.minorRecyclerLayout.recyclerView, R.id.name_text));
    }

    /** A missing first name, last name or both shows its own message, posts nothing and lets the user submit again. */
    @Test
    public void missingNamesShowTheirValidationDialogs() {
        Intent intent = new Intent().putExtra("title_webview", "ADD_MINOR");
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        AddMinorContentBinding fields = form(nav).binding.addMinorLayout;

        // A single space counts as a missing first name, an empty last name as a missing last
        // name, and both blank gives the combined message.
        assertEquals(nav.getString(R.string.first_name_validation_msg), submitAndReadDialog(fields, " ", "Lee"));
        assertEquals(nav.getString(R.string.last_name_validation_msg), submitAndReadDialog(fields, "Riley", ""));
        assertEquals(nav.getString(R.string.name_validation_msg), submitAndReadDialog(fields, "", " "));
        assertTrue(fields.submitButton.isEnabled());
        // The server still holds only its one affiliated person, so none of the three submits
        // posted.
        assertEquals(1, server.affiliatedPersons(me.getId()).size());
    }
}
