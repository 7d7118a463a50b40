/*
 * Robolectric tests of the date screen. Each test starts a local backend, signs in, and stores a
 * location and a space in the same preferences the earlier screens write. It then builds
 * DateSelectionActivity and waits until the app's calls are done and the view model holds location
 * hours. A calendar pick is fed straight into CalendarDateChangeListener. The first test books the
 * whole day on the server first, then checks the fully booked banner and the extras handed to the
 * time screen. The second test switches to another location and picks a Saturday.
 */
package app.capacity.reservation;

import static app.capacity.reservation.Screen.root;
import static app.capacity.reservation.Screen.tap;
import static app.capacity.reservation.Screen.texts;
import static app.capacity.reservation.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.capacity.activities.DateSelectionActivity;
import com.elsavo.sdk.common.models.capacitymanagement.request.SpaceReservationRequest;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import app.auth.prefs.AuthPrefs;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.client.OkHttpSingleton;
import app.testing.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stand.backend.BackendServer;

/** The date screen, with the location and space the earlier screens store. */
@RunWith(RobolectricTestRunner.class)
public class DateSelectionFragmentTest {
    /**
     * Started and signed in before every test and stopped after it, so no test sees another's
     * bookings.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        // These writes come before any activity is built, so the fragment starts with this
        // location and space; a test may overwrite them first, as the second one does.
        new PreferenceLiveData<LocationDb>("pref_ola_app_selected_location_for_sp").writePreference(new LocationDb("biz-2", "loc-3", "100 Peachtree Tower"));
        new PreferenceLiveData<SpaceCM>("pref_ola_app_selected_space_for_sp").writePreference(new SpaceCM("space-5", "Conference Room 3A", false, 1));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFullyBookedDayShowsTheLocationHoursAndHandsThemToTheTimeScreen() throws Exception {
        // the one-place room is booked all day, three days on
        LocalDate day = LocalDate.now().plusDays(3);
        // The booking goes straight to the server's endpoint with the signed-in access token.
        Request book = new Request.Builder().url(server.baseUrl() + "ola/space-reservations")
                .header("Authorization", "Bearer " + AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token())
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(
                        new SpaceReservationRequest("loc-3", "biz-2", "space-5", day + "T00:00:00", 1440))))
                .build();
        // A plain OkHttpClient is used, so this call never counts in the app's shared dispatcher
        // that the waits below watch. Try-with-resources closes the response, and the 200 shows
        // the day is taken before the screen loads.
        try (Response response = new OkHttpClient().newCall(book).execute()) {
            assertEquals(200, response.code());
        }

        DateSelectionActivity activity = Robolectric.buildActivity(DateSelectionActivity.class).setup().get();
        // The cast assumes the activity's first fragment is the date fragment; it fails at once if
        // another fragment comes first.
        DateSelectionFragment fragment = (DateSelectionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Both must hold together: no app call in flight and hours loaded. waitFor idles the main
        // looper between checks and fails after about a thousand tries.
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0 && fragment.getViewModel().locationHours != null);
        shadowOf(Looper.getMainLooper()).idle(); // an answer already in hand reaches the screen before the pick
        // the user picks that day in the calendar (what CalendarView hands its listener)
        new CalendarDateChangeListener(fragment).onSelectedDayChange(fragment.binding.contentLayout.calendar,
                day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The expected text changes with the weekday. If three days on is a Saturday or a Sunday,
        // it is the 8:00 AM to 6:00 PM text; on any other day it is the 6:00 AM to 10:00 PM text.
        String hours = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY
                ? "Fully booked from 8:00 AM to 6:00 PM" : "Fully booked from 6:00 AM to 10:00 PM";
        waitFor(() -> fragment.binding.contentLayout.fullyBookedLayout.getVisibility() == View.VISIBLE);
        assertEquals(hours, fragment.binding.contentLayout.fullyBookedText.getText().toString());
        // The banner replaces the slot list, so the recycler must be gone, not merely empty.
        assertEquals(View.GONE, fragment.binding.contentLayout.recycler.getVisibility());

        // Select time still works on a fully booked day. The started intent carries the banner
        // text and a midnight start on the picked day.
        tap(root(activity), "Select time");
        Intent time = shadowOf(activity).getNextStartedActivity();
        assertEquals(hours, time.getStringExtra("reserve_fully_booked"));
        assertEquals(day + "T00:00:00", time.getStringExtra("reserve_start_time"));
    }

    /** A space that keeps its location's hours, on a day the location is closed, says no times are left. */
    @Test
    public void aDayWithoutLocationHoursSaysSo() throws Exception {
        // Overrides the location and space set up for every test, before this test's activity
        // exists.
        new PreferenceLiveData<LocationDb>("pref_ola_app_selected_location_for_sp").writePreference(new LocationDb("biz-1", "loc-1", "Harbor Analytics - Suite 1200"));
        new PreferenceLiveData<SpaceCM>("pref_ola_app_selected_space_for_sp").writePreference(new SpaceCM("space-2", "Focus Room", false, 1));
        // TemporalAdjusters.next always gives a date after today, so when today is a Saturday this
        // is the Saturday a week on.
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY));
        DateSelectionActivity activity = Robolectric.buildActivity(DateSelectionActivity.class).setup().get();
        DateSelectionFragment fragment = (DateSelectionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0 && fragment.getViewModel().locationHours != null);
        shadowOf(Looper.getMainLooper()).idle();
        new CalendarDateChangeListener(fragment).onSelectedDayChange(fragment.binding.contentLayout.calendar,
                saturday.getYear(), saturday.getMonthValue() - 1, saturday.getDayOfMonth());
        // The location hours area shows the no-times-left string, while the fully booked banner
        // stays hidden.
        waitFor(() -> fragment.binding.contentLayout.locationHoursLayout.getVisibility() == View.VISIBLE);
        assertEquals(true, texts(root(activity)).contains(activity.getString(R.string.binding_no_times_left)));
        assertEquals(View.GONE, fragment.binding.contentLayout.fullyBookedLayout.getVisibility());
    }
}
