/*
 * Robolectric tests of the reservations tab, hosted by Screen.reservationsTab against a local
 * backend seeded with the signed-in person's bookings. The expected rows come from the server's
 * list for this month, so the tests hold whatever today is. Month steps are driven by clicks on
 * dateButton (forward) and selectDateButton (back). The tests cover the month steps, asking before
 * cancelling, pull to refresh, and retry after a failed fetch. Most waits also require the app's
 * shared OkHttp dispatcher to be idle, so a late answer cannot change what the next check reads.
 */
package app.capacity.reservation;

import static app.capacity.reservation.Screen.reservationsTab;
import static app.capacity.reservation.Screen.tap;
import static app.capacity.reservation.Screen.texts;
import static app.capacity.reservation.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.client.OkHttpSingleton;
import app.testing.Backend;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReservationsFragmentTest {
    private BackendServer server;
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

    /**
     * Month name and year in English, the same text the date button shows.
     */
    private static String month(Calendar c) {
        return new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** The seed's reservations of this month, as the list heads and rows them. */
    private List<String> expectedRows() throws Exception {
        // Rows pair up: each reservation in this month gives its day heading and then its space
        // name.
        List<String> rows = new ArrayList<>();
        // Parses the server's start values, which have no zone or fraction, in the device's
        // default zone.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        for (SpaceReservation r : server.reservations(person)) {
            Calendar start = Calendar.getInstance();
            start.setTime(iso.parse(r.getStartDateTime()));
            // Comparing month-and-year text checks the month and the year together, so the same
            // month of last year is left out.
            if (month(start).equals(month(Calendar.getInstance()))) {
                rows.add(new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(start.getTime()));
                rows.add(r.getSpaceName());
            }
        }
        return rows;
    }

    @Test
    public void listsTheMonthByDateAndFollowsTheMonthForwardAndBack() throws Exception {
        ReservationsFragment fragment = reservationsTab();
        View root = fragment.requireView();
        // Read from the server before the tab's fetch is awaited; containsAll ignores order and
        // repeats.
        List<String> expected = expectedRows();
        // every fetch the tab started has answered, so no late answer lands on the next month
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0
                && (texts(root).containsAll(expected) && fragment.binding.emptyLayout.getVisibility() != View.VISIBLE
                || expected.isEmpty() && fragment.binding.emptyLayout.getVisibility() == View.VISIBLE));
        String thisMonth = month(Calendar.getInstance());
        assertEquals(thisMonth, fragment.binding.dateButton.getText().toString());

        // forward: next month, whose list is empty
        Calendar next = Calendar.getInstance();
        // Calendar.add rolls into the next year when this month is December.
        next.add(Calendar.MONTH, 1);
        fragment.binding.dateButton.performClick();
        assertEquals(month(next), fragment.binding.dateButton.getText().toString());
        waitFor(() -> fragment.binding.emptyLayout.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        // Passes only if the empty layout really lies inside the laid-out window, not just if its
        // visibility flag is set.
        assertTrue(fragment.binding.emptyLayout.getGlobalVisibleRect(new Rect()));
        // back to this month, and never before it
        fragment.binding.selectDateButton.performClick();
        fragment.binding.selectDateButton.performClick();
        assertEquals(thisMonth, fragment.binding.dateButton.getText().toString());
        waitFor(() -> texts(root).containsAll(expected));
    }

    @Test
    public void monthStepsCrossTheYearBothWays() {
        ReservationsFragment fragment = reservationsTab();
        Calendar c = Calendar.getInstance();
        // Counts forward clicks until January. If this month is October, three clicks reach
        // January of next year and the back step then gives December. If it is already January,
        // nothing is clicked.
        while (c.get(Calendar.MONTH) != Calendar.JANUARY) {
            c.add(Calendar.MONTH, 1);
            fragment.binding.dateButton.performClick();
        }
        assertEquals(month(c), fragment.binding.dateButton.getText().toString());
        fragment.binding.selectDateButton.performClick();
        c.add(Calendar.MONTH, -1);
        assertEquals(month(c), fragment.binding.dateButton.getText().toString());
    }

    /** This month a year on lists only that month, not the reservations from today on. */
    @Test
    public void theSameMonthNextYearListsOnlyThatMonth() throws Exception {
        ReservationsFragment fragment = reservationsTab();
        View root = fragment.requireView();
        Calendar c = Calendar.getInstance();
        // At zero it only waits for the first load; twelve more steps reach this month next year.
        // Each step waits until the fetch is done and the looper is idle before the next click.
        for (int i = 0; i <= 12; i++) {
            if (i > 0) {
                c.add(Calendar.MONTH, 1);
                fragment.binding.dateButton.performClick();
            }
            waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(month(c), fragment.binding.dateButton.getText().toString());
        // The month a year on must be empty, even though later seeded bookings exist from today
        // on.
        assertEquals(View.VISIBLE, fragment.binding.emptyLayout.getVisibility());
        assertFalse(texts(root).contains("Conference Room 3A"));
    }

    @Test
    public void cancelAsksFirstAndYesRemovesTheReservation() throws Exception {
        ReservationsFragment fragment = reservationsTab();
        View root = fragment.requireView();
        waitFor(() -> texts(root).contains("Cancel"));
        // The server count before anything is cancelled; both checks below compare against it.
        int before = server.reservations(person).size();

        tap(root, "Cancel");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is No; after idling, the server must still hold every reservation.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.reservations(person).size());

        // The text two places before the first Cancel in view order stands for that row, and it
        // must be gone once the cancel goes through.
        String first = texts(root).get(texts(root).indexOf("Cancel") - 2);
        tap(root, "Cancel");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the server count and the screen must change before the dialog is checked.
        waitFor(() -> server.reservations(person).size() == before - 1 && !texts(root).contains(first));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pullToRefreshAndRetryFetchTheListAgain() throws Exception {
        ReservationsFragment fragment = reservationsTab();
        View root = fragment.requireView();
        List<String> expected = expectedRows();
        // Marks the network up for the fragment's context, and the wait below also requires the
        // fragment's connected flag.
        Backend.networkUp(fragment.requireContext());
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0 && texts(root).containsAll(expected)
                && fragment.connected);

        // the pull, as the finished gesture hands it to the listener
        server.setDown(true);
        // Reflection reads SwipeRefreshLayout's private mListener so that onRefresh can be called
        // as a finished pull would call it. This breaks if the library renames the field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.binding.refreshLayout)).onRefresh();
        View list = root.findViewById(R.id.reservations_container);
        // With the server down the refresh fails, so the list container is hidden and Retry shows.
        waitFor(() -> texts(root).contains("Retry") && list.getVisibility() == View.GONE);

        server.setDown(false);
        // Retry is tapped only after the server is back, so its fetch must bring the list back.
        tap(root, "Retry");
        waitFor(() -> list.getVisibility() == View.VISIBLE && texts(root).containsAll(expected));
    }
}
