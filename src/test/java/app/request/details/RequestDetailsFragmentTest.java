/*
 * Checks the request detail screen against the backend in three cases. A known reference fills
 * every field and the history. An unknown one shows the error panel, whose retry fetches again. A
 * recreated activity still shows the same request. Before each test the backend starts and both
 * sign-ins run; after, the backend stops. Each test opens WoRequestDetailActivity with a reference
 * in the intent, takes its fragment, marks the network as up, and polls with the shared waitFor
 * until the views change.
 */
package app.request.details;

import static app.request.list.RequestListFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsavo.experience.ui.request.details.WoRequestDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.testing.Backend;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RequestDetailsFragmentTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        Backend.signInV4(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds the host with the reference and idles so the fragment is attached. It then takes the
     * first fragment and marks the network up. The fragment is returned before any answer is
     * bound, so callers must wait.
     */
    private RequestDetailsFragment open(String workOrderRefNum) {
        Intent intent = new Intent().putExtra("WORKORDER_REF_KEY", workOrderRefNum);
        WoRequestDetailActivity host = Robolectric.buildActivity(WoRequestDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RequestDetailsFragment fragment = (RequestDetailsFragment) host.getSupportFragmentManager().getFragments().get(0);
        fragment.getConnectivityViewModel().getNetworkState().setValue(true);
        return fragment;
    }

    @Test
    public void showsACompletedRequestWithItsHistory() throws Exception {
        RequestDetailsFragment fragment = open("WO-1000");
        // A non-empty status is taken as the sign that the answer has been bound.
        waitFor(() -> fragment.binding.tvStatus.getText().length() > 0);
        assertEquals("COMPLETE", fragment.binding.tvStatus.getText().toString());
        assertEquals("Reference #WO-1000", fragment.binding.tvReferenceNumber.getText().toString());
        assertEquals("Electrical - Lighting", fragment.binding.tvRequestType.getText().toString());
        assertEquals("Jordan Lee", fragment.binding.tvRequesterName.getText().toString());
        assertEquals("Tower - 14 - 1400", fragment.binding.tvLocation.getText().toString());
        assertEquals("Light flickering by the kitchen.", fragment.binding.tvDescription.getText().toString());
        assertEquals("Pat Quinn", fragment.binding.tvCompletedBy.getText().toString());
        // The two history entries of this request give two child views.
        assertEquals(2, fragment.binding.historyContainer.getChildCount());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Test
    public void anUnknownRequestShowsTheErrorPanelWhoseRetryAsksAgain() throws Exception {
        RequestDetailsFragment fragment = open("WO-404");
        waitFor(() -> fragment.binding.someError.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("Not found (404).", fragment.binding.someError.messageText.getText().toString());
        // The error panel can appear before the progress bar hides, so the test waits for the bar
        // as well before it taps retry.
        waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        fragment.binding.someError.btnRetry.performClick();
        // Checked straight after the click with no idling: retry shows the progress bar at once.
        assertEquals(View.VISIBLE, fragment.binding.progressBar.getVisibility());
        waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void turningTheDeviceKeepsTheSameRequestShown() throws Exception {
        Intent intent = new Intent().putExtra("WORKORDER_REF_KEY", "WO-1000");
        ActivityController<WoRequestDetailActivity> controller = Robolectric.buildActivity(WoRequestDetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity, so the fragment is looked up again from
        // the new one. The network state is set again on that new fragment.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RequestDetailsFragment fragment = (RequestDetailsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        fragment.getConnectivityViewModel().getNetworkState().setValue(true);
        waitFor(() -> fragment.binding.tvStatus.getText().length() > 0);
        assertEquals("Reference #WO-1000", fragment.binding.tvReferenceNumber.getText().toString());
    }
}
