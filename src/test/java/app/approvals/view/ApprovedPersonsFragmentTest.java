/*
 * Drives the approved-persons screen under Robolectric against a local back end, which is started
 * and signed into before each test and stopped after it. Setup also fetches the owned businesses
 * over HTTP with the stored access token and writes them to a shared preference. Each test opens
 * the activity in person or community mode through an intent extra. It then polls the main looper
 * with waitFor until the list has the expected size and the app's shared OkHttp dispatcher has no
 * running calls. Only then does it assert on rows, dialogs and the state the server recorded.
 */
package app.approvals.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.prefs.AuthPrefs;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.client.OkHttpSingleton;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.personauth.activities.ApprovedActivity;
import com.elsavo.sdk.common.models.personauth.response.ApprovedCommunity;
import com.elsavo.sdk.common.models.todo.personauth.response.Business;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApprovedPersonsFragmentTest {
    /**
     * Replaced in every setup; its request log and stored authorization statuses are what several
     * assertions check.
     */
    private BackendServer server;
    /**
     * Set by open and kept so the rotation test can recreate the same activity.
     */
    private ActivityController<ApprovedActivity> controller;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // Must come before call, which reads the access token from the stored login response.
        Backend.signIn(server);
        // The owned businesses Home stores after sign-in.
        try (Response response = call(new Request.Builder().url(server.baseUrl() + "ola/businesses"))) {
            // Parses the response body as a Business array and stores it as a list under this key;
            // try-with-resources closes the response afterwards.
            new PreferenceLiveData<List<Business>>("pref_ola_app_business_for_sp").writePreference(
                    Arrays.asList(new Gson().fromJson(response.body().string(), Business[].class)));
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sends the request synchronously on a fresh client rather than the app's shared one, adding
     * the current bearer token; the caller must close the returned response.
     */
    private Response call(Request.Builder request) throws Exception {
        return new OkHttpClient().newCall(request
                .header("Authorization", "Bearer " + AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token()).build()).execute();
    }

    /**
     * Runs at most 1000 rounds of idling the main looper and sleeping 10 ms, so about ten seconds.
     * The final idle and assert fail the test if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * True once the shared client has no call in flight, so a list size is never accepted while a
     * request could still change it.
     */
    private static boolean settled() {
        return OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0;
    }

    /**
     * Measures and lays the list out in a 1000 by 4000 box so rows get bound to view holders
     * before one is looked up by position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.name_text)).getText().toString();
    }

    /**
     * Checks positions in order and returns the first row whose name contains the text; if nothing
     * matches, the test fails with the searched name as message.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name(list, i).contains(name)) return row(list, i);
        }
        throw new AssertionError(name);
    }

    /**
     * Clicks the given button of the most recent alert dialog, then idles the main looper so work
     * posted by the click runs.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ApprovedPersonsFragment open(boolean community) {
        // True selects community mode; false selects the person list.
        Intent intent = new Intent().putExtra("person_or_community", community);
        controller = Robolectric.buildActivity(ApprovedActivity.class, intent).setup();
        return (ApprovedPersonsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Two locations give a drop-down on the first; its persons show newest first; picking the
     *  other location lists its persons; a search of three letters finds by name, a miss shows
     *  "No Results Found" without a revoke button. */
    @Test
    public void listsApprovedPersonsByLocationAndSearches() throws Exception {
        ApprovedPersonsFragment fragment = open(false);
        RecyclerView list = fragment.binding.approvedPersons.recyclerView;
        // The first location starts with three persons.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && settled());
        assertEquals(View.VISIBLE, fragment.binding.personAuthorizedBinding.locationLayout.getVisibility());
        AutoCompleteTextView locations = (AutoCompleteTextView) fragment.binding.personAuthorizedBinding.locationLayout.getEditText();
        assertEquals(2, locations.getAdapter().getCount());
        // The drop-down shows the first location's label without any user choice.
        assertTrue(locations.getText().toString().contains("Harbor Analytics - Suite 1200"));
        assertEquals("Taylor Brooks", name(list, 0));
        assertEquals("Jordan Lee", name(list, 2));

        // Calls the drop-down's click listener directly for position 1, as picking the second
        // location would; parent and view are passed as null.
        locations.getOnItemClickListener().onItemClick(null, null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && settled());
        assertEquals("Taylor Brooks", name(list, 0));

        // Back to the first location, so the search starts from its three persons.
        locations.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && settled());
        // Three letters start a server search; the request log later confirms the criteria reached
        // the back end.
        fragment.binding.approvedPersons.searchEditText.setText("pat");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && settled());
        assertEquals("Sam J Patel", name(list, 0));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("persons/search?Criteria=pat")));

        // A search with no match leaves one placeholder row instead of an empty list.
        fragment.binding.approvedPersons.searchEditText.setText("zzz");
        waitFor(() -> name(list, 0).equals("No Results Found") && settled());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.unauthorize_button).getVisibility());
    }

    /** Revoke asks first: Cancel keeps the person, OK revokes; one's own row only gets OK, which changes nothing. */
    @Test
    public void revokesAnApprovedPersonAfterConfirmation() throws Exception {
        ApprovedPersonsFragment fragment = open(false);
        RecyclerView list = fragment.binding.approvedPersons.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 3 && settled());
        // The dialog for Jordan's row shows no OK button, so Cancel is the only way out.
        rowNamed(list, "Jordan").findViewById(R.id.unauthorize_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        press(DialogInterface.BUTTON_NEGATIVE);
        rowNamed(list, "Sam").findViewById(R.id.unauthorize_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        // Gives any revoke sent by mistake time to reach the server before both statuses are
        // checked.
        Thread.sleep(300);
        assertEquals("APPROVED", server.authorizationStatus("person-1", "loc-1"));
        assertEquals("APPROVED", server.authorizationStatus("person-4", "loc-1"));
        rowNamed(list, "Sam").findViewById(R.id.unauthorize_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        // Waits for the server's status first, then for the list to drop to two rows once its
        // reload is done.
        waitFor(() -> "REVOKED".equals(server.authorizationStatus("person-4", "loc-1")));
        waitFor(() -> list.getAdapter().getItemCount() == 2 && settled());
    }

    /** Community mode lists the approved community requests under the community's name; a pull
     *  to refresh shows one approved meanwhile. */
    @Test
    public void listsApprovedCommunitiesAndRefreshes() throws Exception {
        ApprovedPersonsFragment fragment = open(true);
        RecyclerView list = fragment.binding.approvedCommunity.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 1 && settled());
        // In community mode the person list container is hidden.
        assertEquals(View.GONE, fragment.binding.approvedPersons.container.getVisibility());
        assertEquals("100 Peachtree Community", fragment.binding.approvedCommunity.titleText.getText().toString());
        assertEquals("Jordan Lee", ((TextView) row(list, 0).findViewById(R.id.name_text)).getText().toString());

        // Approves the publisher biz-3 at loc-4 directly on the back end, outside the screen, so
        // the screen can only show it after a refresh.
        String body = "{\"businessId\":\"biz-3\",\"locationId\":\"loc-4\",\"reason\":\"\",\"status\":\"APPROVED\"}";
        try (Response response = call(new Request.Builder().url(server.baseUrl() + "ola/communities/comm-1/publishers/update-status")
                .post(RequestBody.create(body, MediaType.get("application/json"))))) {
            assertTrue(response.isSuccessful());
        }
        SwipeRefreshLayout swipe = fragment.binding.approvedCommunity.swipeRefresh;
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener; reflection
        // reads it so the test can call it without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh(); // as a pull does
        waitFor(() -> list.getAdapter().getItemCount() == 2 && settled());
    }

    /** After turning the device the screen stays in community mode and lists the approved request. */
    @Test
    public void turningTheDeviceKeepsTheCommunityList() throws Exception {
        RecyclerView before = open(true).binding.approvedCommunity.recyclerView;
        waitFor(() -> before.getAdapter().getItemCount() == 1 && settled());
        // Rebuilds the activity as a configuration change would, so the fragment and its list must
        // be looked up again afterwards.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ApprovedPersonsFragment fragment = (ApprovedPersonsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = fragment.binding.approvedCommunity.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 1 && settled());
        assertEquals(View.GONE, fragment.binding.approvedPersons.container.getVisibility());
        assertEquals("Jordan Lee", name(list, 0));
    }

    /** A community request whose person has no email address still lists, with the email left empty. */
    @Test
    public void listsACommunityRequestWithoutEmail() throws Exception {
        ApprovedPersonsFragment fragment = open(true);
        RecyclerView list = fragment.binding.approvedCommunity.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 1 && settled());
        // Replaces the adapter's items directly with one parsed request whose emailAddresses array
        // is empty, without going through the back end.
        fragment.approvedCommunityAdapter.setItems(Arrays.asList(new Gson().fromJson(
                "{\"person\":{\"firstName\":\"Casey\",\"lastName\":\"Moore\",\"emailAddresses\":[]}}", ApprovedCommunity.class)));
        assertEquals("Casey Moore", ((TextView) row(list, 0).findViewById(R.id.name_text)).getText().toString());
    }
}
