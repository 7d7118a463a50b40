/*
 * Walks the whole new-reservation flow the way a user does. It starts on the reservations tab and
 * goes through the location, space, date and time screens to the confirmation, then back to the
 * tab. Each screen is built from the intent its caller started, using Screen.next. A finished
 * screen's result is handed back by hand, because Robolectric does not deliver results between
 * activities built separately. The second test changes the server so that both lists are skipped.
 */
package app.capacity.reservation;

import static app.capacity.reservation.Screen.next;
import static app.capacity.reservation.Screen.reservationsTab;
import static app.capacity.reservation.Screen.root;
import static app.capacity.reservation.Screen.tap;
import static app.capacity.reservation.Screen.texts;
import static app.capacity.reservation.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsavo.experience.ui.capacity.activities.DateSelectionActivity;
import com.elsavo.experience.ui.capacity.activities.LocationSelectionActivity;
import com.elsavo.experience.ui.capacity.activities.ReservationConfirmationActivity;
import com.elsavo.experience.ui.capacity.activities.SpaceSelectionActivity;
import com.elsavo.experience.ui.capacity.activities.TimeSelectionActivity;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import app.network.client.OkHttpSingleton;
import app.testing.Backend;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewReservationFlowTest {
    private BackendServer server;
    /**
     * The signed-in person's id, used to read that person's reservations straight from the server.
     */
    private String person;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        person = server.signInPersonId();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Hands the result the finished activity set back to the screen that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        // Passes the finished activity's own intent and result code to the caller, as if that
        // caller had started it for a result.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), null);
    }

    @Test
    public void aNewReservationGoesFromTheTabThroughEveryScreenIntoTheList() throws Exception {
        ReservationsFragment tab = reservationsTab();
        // Waits for the tab's own fetch, so it cannot land after the button press.
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0);
        tab.binding.newReservationButton.performClick();

        LocationSelectionActivity locations = next(tab.requireActivity(), LocationSelectionActivity.class);
        waitFor(() -> texts(root(locations)).contains("100 Peachtree Tower"));
        // Tapping a location row starts the space screen, which next() then builds.
        tap(root(locations), "100 Peachtree Tower");

        SpaceSelectionActivity spaces = next(locations, SpaceSelectionActivity.class);
        waitFor(() -> texts(root(spaces)).contains("Conference Room 3A"));
        tap(root(spaces), "Conference Room 3A");

        // tomorrow the room is taken 10:00-11:00 by someone else
        DateSelectionActivity dates = next(spaces, DateSelectionActivity.class);
        // The date activity holds its fragment first, as the date screen test also assumes.
        DateSelectionFragment date = (DateSelectionFragment) dates.getSupportFragmentManager().getFragments().get(0);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0);
        // the user picks tomorrow in the calendar (what CalendarView hands its listener)
        new CalendarDateChangeListener(date).onSelectedDayChange(date.binding.contentLayout.calendar,
                tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        // Waits for the slot that begins after the other person's 10:00 to 11:00 booking.
        waitFor(() -> texts(root(dates)).contains("11:00 AM - 12:00 AM"));
        List<String> shown = texts(root(dates));
        // Taps the text shown right after that slot's label in view order, or the clickable row
        // that holds it.
        tap(root(dates), shown.get(shown.indexOf("11:00 AM - 12:00 AM") + 1));

        TimeSelectionActivity times = next(dates, TimeSelectionActivity.class);
        TimeSelectionFragment time = (TimeSelectionFragment) times.getSupportFragmentManager().getFragments().get(0);
        // Sets 1:00 PM to 3:00 PM on the pickers; the 24-hour values 13 and 15 are what the
        // confirmation shows as 1:00 PM and 3:00 PM.
        time.binding.timeSelectionView.startTimePicker.setHour(13);
        time.binding.timeSelectionView.endTimePicker.setHour(15);
        tap(root(times), "Reserve");

        ReservationConfirmationActivity confirmation = next(times, ReservationConfirmationActivity.class);
        // English names with a day of month of two digits, so the 7th prints as 07; this matches
        // the confirmation sentence.
        String day = tomorrow.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.ENGLISH));
        waitFor(() -> texts(root(confirmation)).contains("You have reserved a spot in 100 Peachtree Tower (Conference Room 3A) on "
                + day + " from 1:00 PM to 3:00 PM."));
        // The person's last server reservation is taken as the one just made, and its start must
        // be tomorrow at 13:00.
        SpaceReservation made = server.reservations(person).get(server.reservations(person).size() - 1);
        assertEquals(tomorrow + "T13:00:00", made.getStartDateTime());

        // Done closes every screen of the flow, back to the tab, which shows the new reservation
        tap(root(confirmation), "Done");
        // Results go back innermost first: confirmation to time, time to date, date to space,
        // space to location.
        returnTo(times, confirmation);
        returnTo(dates, times);
        returnTo(spaces, dates);
        returnTo(locations, spaces);
        // The location screen finishing shows that Done's result has closed the whole chain.
        waitFor(locations::isFinishing);
        // Pausing and resuming the tab's host runs its resume handling again, which should bring
        // the new reservation into the list.
        Screen.home.pause().resume();
        // If tomorrow is in the next month, for example when today is a month's last day, the tab
        // steps forward one month to show it.
        if (tomorrow.getMonthValue() != LocalDate.now().getMonthValue()) tab.binding.dateButton.performClick();
        // The list writes hours with two digits, so it shows 01:00 PM rather than 1:00 PM.
        waitFor(() -> texts(tab.requireView()).contains("01:00 PM to 03:00 PM"));
    }

    @Test
    public void oneLocationWithOneSpaceSkipsBothListsToTheDate() throws Exception {
        // The test expects revoking one location and removing one space to leave this person one
        // location with one space.
        server.setAuthorizationStatus(person, "loc-3", "REVOKED");
        server.removeSpace("space-2");
        ReservationsFragment tab = reservationsTab();
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0);
        tab.binding.newReservationButton.performClick();

        // The tab itself starts the date screen, with no location or space screen in between.
        DateSelectionActivity dates = next(tab.requireActivity(), DateSelectionActivity.class);
        waitFor(() -> texts(root(dates)).contains("Harbor Analytics - Suite 1200"));
        // The tab's progress view must be hidden again once it has handed off.
        assertEquals(View.GONE, tab.binding.progressView.getVisibility());
    }
}
