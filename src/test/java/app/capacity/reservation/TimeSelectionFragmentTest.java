/*
 * Robolectric tests of the time screen. open builds TimeSelectionActivity from an intent with the
 * same extras the date screen hands over. The tests cover a conflict with another person's
 * booking, an end before the start, minutes snapping to quarter hours, and keeping the given times
 * across a recreate. Setup stores the same location and space the date screen would and counts the
 * person's reservations, so each test can show that no reservation was added.
 */
package app.capacity.reservation;

import static app.capacity.reservation.Screen.root;
import static app.capacity.reservation.Screen.tap;
import static app.capacity.reservation.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.elsavo.experience.ui.capacity.activities.TimeSelectionActivity;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;
import stand.backend.BackendServer;

/** The time screen's rules, with the location and space the earlier screens store. */
@RunWith(RobolectricTestRunner.class)
public class TimeSelectionFragmentTest {
    private BackendServer server;
    /**
     * The signed-in person's reservation count before each test; refusals must leave it unchanged.
     */
    private int before;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        // Counted before anything is reserved, so it is the seed's count.
        before = server.reservations(server.signInPersonId()).size();
        new PreferenceLiveData<LocationDb>("pref_ola_app_selected_location_for_sp").writePreference(new LocationDb("biz-2", "loc-3", "100 Peachtree Tower"));
        new PreferenceLiveData<SpaceCM>("pref_ola_app_selected_space_for_sp").writePreference(new SpaceCM("space-5", "Conference Room 3A", false, 1));
    }

    @After
    public void stop() {
        server.stop();
    }

    private TimeSelectionFragment open(String start, String end, boolean locationHours) {
        // Start and end are local times with no zone. The fully booked text is empty, and the
        // location-hours flag varies per test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeSelectionActivity.class)
                .putExtra("reserve_start_time", start).putExtra("reserve_end_time", end)
                .putExtra("reserve_location_hours", locationHours).putExtra("reserve_fully_booked", "")
                .putExtra("reserve_location_name", "100 Peachtree Tower");
        TimeSelectionActivity activity = Robolectric.buildActivity(TimeSelectionActivity.class, intent).setup().get();
        // Idles so the fragment's first setup has run before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (TimeSelectionFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aTakenSlotIsRefusedWithTheConflictMessage() throws Exception {
        // the seed's other person holds this one-place room tomorrow 10:00-11:00
        String day = LocalDate.now().plusDays(1).toString();
        // The one-place room is held by the seed's other person at exactly these hours.
        TimeSelectionFragment fragment = open(day + "T10:00:00", day + "T11:00:00", false);
        tap(root(fragment.requireActivity()), "Reserve");
        waitFor(() -> fragment.binding.timeSelection.conflictMessage.getVisibility() == View.VISIBLE);
        // After the refusal the button stays enabled, so another time can be tried.
        assertTrue(fragment.binding.timeSelection.reserveButton.isEnabled());
        assertEquals(before, server.reservations(server.signInPersonId()).size());
    }

    @Test
    public void anEndBeforeTheStartIsRefusedWhenHoursApplyEvenOnAFullHour() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        // The end at 10:00 lies before the 14:30 start, and location hours apply.
        TimeSelectionFragment fragment = open(day + "T14:30:00", day + "T10:00:00", true);
        tap(root(fragment.requireActivity()), "Reserve");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reads the message view of the latest dialog.
        assertEquals("The end time must be after the start time.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Waits and idles so any delayed work runs before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.reservations(server.signInPersonId()).size());
    }

    @Test
    public void minutesSnapToQuarterHours() {
        String day = LocalDate.now().plusDays(1).toString();
        TimeSelectionFragment fragment = open(day + "T12:00:00", day + "T13:00:00", false);
        fragment.binding.timeSelectionView.startTimePicker.setMinute(31);
        // Setting 31 reads back 45.
        assertEquals(45, (int) fragment.binding.timeSelectionView.startTimePicker.getMinute());
        fragment.binding.timeSelectionView.startTimePicker.setMinute(44);
        // Setting 44 reads back 30.
        assertEquals(30, (int) fragment.binding.timeSelectionView.startTimePicker.getMinute());
    }

    @Test
    public void turningTheDeviceKeepsTheGivenTimes() {
        String day = LocalDate.now().plusDays(1).toString();
        // Start 09:15 and end 16:45 are both on quarter hours.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeSelectionActivity.class)
                .putExtra("reserve_start_time", day + "T09:15:00").putExtra("reserve_end_time", day + "T16:45:00")
                .putExtra("reserve_location_hours", false).putExtra("reserve_fully_booked", "")
                .putExtra("reserve_location_name", "100 Peachtree Tower");
        ActivityController<TimeSelectionActivity> controller = Robolectric.buildActivity(TimeSelectionActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds it again, as a configuration change would. The
        // new fragment is then read from the new activity.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TimeSelectionFragment fragment = (TimeSelectionFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The pickers must again show 9:15 and 16:45 from the intent, not a reset time.
        assertEquals(9, (int) fragment.binding.timeSelectionView.startTimePicker.getHour());
        assertEquals(15, (int) fragment.binding.timeSelectionView.startTimePicker.getMinute());
        assertEquals(16, (int) fragment.binding.timeSelectionView.endTimePicker.getHour());
        assertEquals(45, (int) fragment.binding.timeSelectionView.endTimePicker.getMinute());
    }
}
