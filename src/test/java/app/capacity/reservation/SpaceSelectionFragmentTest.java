/*
 * One Robolectric test of the space screen. It writes a selected location and a list with one
 * space, as the location screen would, and the location's own entry joins that list with no
 * capacity. The test checks that this entry is drawn disabled and starts nothing when tapped.
 * After a stop and restart, each entry must appear exactly once. Tapping the real space must start
 * the date screen and store that space as the selected one.
 */
package app.capacity.reservation;

import static app.capacity.reservation.Screen.find;
import static app.capacity.reservation.Screen.root;
import static app.capacity.reservation.Screen.tap;
import static app.capacity.reservation.Screen.texts;
import static app.capacity.reservation.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.capacity.activities.DateSelectionActivity;
import com.elsavo.experience.ui.capacity.activities.SpaceSelectionActivity;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;
import stand.backend.BackendServer;

/** The space screen, with the location and its spaces as the location screen stores them. */
@RunWith(RobolectricTestRunner.class)
public class SpaceSelectionFragmentTest {
    /**
     * The location's name, which is also the text of its own entry in the list.
     */
    private static final String LOCATION = "Harbor Analytics - Suite 1200";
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

    @Test
    public void theLocationEntryWithoutCapacityCannotBePickedAndReturningShowsEachSpaceOnce() throws Exception {
        // no space is named like the location, so the screen adds the location itself, with no capacity
        new PreferenceLiveData<LocationDb>("pref_ola_app_selected_location_for_sp").writePreference(new LocationDb("biz-1", "loc-1", LOCATION));
        // The list holds only the space; the location's entry is not in it.
        new PreferenceLiveData<List<SpaceCM>>("pref_ola_app_space_list_for_sp").writePreference(
                Collections.singletonList(new SpaceCM("space-2", "Focus Room", false, 1)));
        // The controller is kept so the same activity can be stopped and restarted below.
        ActivityController<SpaceSelectionActivity> controller = Robolectric.buildActivity(SpaceSelectionActivity.class).setup();
        SpaceSelectionActivity activity = controller.get();
        waitFor(() -> texts(root(activity)).contains(LOCATION) && texts(root(activity)).contains("Focus Room"));
        // The location entry's text color must equal the app's disabled color.
        assertEquals(activity.getColor(R.color.disabled_color), ((TextView) find(root(activity), LOCATION)).getCurrentTextColor());

        tap(root(activity), LOCATION);
        // Null means the tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // back from the date screen the stored list comes again
        controller.pause().stop().restart().start().resume();
        // The stored list is loaded again when the screen comes back.
        waitFor(() -> texts(root(activity)).contains("Focus Room"));
        // A count of one for each name shows the reload replaced the list instead of appending to
        // it.
        assertEquals(1, Collections.frequency(texts(root(activity)), "Focus Room"));
        assertEquals(1, Collections.frequency(texts(root(activity)), LOCATION));

        tap(root(activity), "Focus Room");
        Intent date = shadowOf(activity).getNextStartedActivity();
        assertEquals(DateSelectionActivity.class.getName(), date.getComponent().getClassName());
        // The selected-space preference is read back, and it must hold the tapped space's id.
        assertEquals("space-2", new PreferenceLiveData<SpaceCM>("pref_ola_app_selected_space_for_sp").loadValue().getSpaceId());
    }
}
