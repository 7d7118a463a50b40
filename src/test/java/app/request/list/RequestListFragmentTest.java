/*
 * Checks the work-order request list against the backend. The tests cover order and row texts,
 * pull to refresh, and a row opening its detail. They also cover an item without a status code,
 * the empty, error and no-permission panels, rebuilding, and the confirmation's result opening the
 * new request. Before each test the backend starts and both sign-ins run, keeping the requester
 * from the second; after, the backend stops. storeRequester must run before open() so that the
 * fragment loads with the changed requester. waitFor is public and static because
 * RequestDetailsFragmentTest imports it.
 */
package app.request.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.request.create.CreateWoRequestActivity;
import com.elsavo.experience.ui.request.details.WoRequestDetailActivity;
import com.elsavo.sdk.common.models.v4.response.V4Requester;
import com.elsavo.sdk.common.models.wo.response.WorkOrder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RequestListFragmentTest {
    private BackendServer server;
    /**
     * The requester returned by signInV4; storeRequester writes a copy of it with one field
     * changed.
     */
    private V4Requester requester;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        requester = Backend.signInV4(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper between checks. It
     * then checks the condition once more, so a timeout fails through assertTrue instead of
     * returning quietly.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private RequestListFragment open() {
        Intent intent = new Intent().putExtra("title_webview", "REQUEST_LIST");
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment the host activity holds as the list.
        RequestListFragment fragment = (RequestListFragment) host.getSupportFragmentManager().getFragments().get(0);
        // the device reports a working network
        fragment.getConnectivityViewModel().getNetworkState().setValue(true);
        return fragment;
    }

    /**
     * Walks the view tree depth first and appends the text of each visible TextView in tree order.
     * Only TextViews check visibility, so children of a hidden ViewGroup are still walked. It
     * returns out so that callers can pass a new list inline.
     */
    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static List<String> rows(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED in both directions, and the 1000x10000 layout gives
        // room for the adapter's rows to be bound as children before their texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return texts(list, new ArrayList<>());
    }

    /** Stores the signed-in requester with one field changed, as a newer getV4Contacts answer would. */
    private void storeRequester(String field, Object value) {
        // Serialises the requester to a JSON tree, replaces or adds the one field, and parses it
        // back, so every other field keeps its signed-in value. For example,
        // ("canMakeServiceRequests", false) gives a copy in which only that flag differs.
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(requester).getAsJsonObject();
        json.add(field, gson.toJsonTree(value));
        new PreferenceLiveData<V4Requester>("app_v4_requester_pref_key_for_sp").writePreference(gson.fromJson(json, V4Requester.class));
    }

    @Test
    public void listsTheRequestersRequestsNewestFirst() throws Exception {
        RequestListFragment fragment = open();
        RecyclerView list = fragment.binding.requestRecyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = rows(list);
        // indexOf returns -1 for a missing row. The first check stops a missing WO-1001 from
        // passing, and a missing WO-1000 makes the comparison with -1 fail.
        assertTrue(rows.toString(), rows.indexOf("#WO-1001") >= 0 && rows.indexOf("#WO-1001") < rows.indexOf("#WO-1000"));
        assertTrue(rows.toString(), rows.contains("IN PROGRESS") && rows.contains("Submitted Mar 3 2025 - 09:12AM"));
        assertTrue(rows.toString(), rows.contains("HVAC - Too cold") && rows.contains("Jordan Lee"));
        // contentLayout, which the empty and permission cases show, stays hidden while requests
        // are listed.
        assertEquals(View.GONE, fragment.binding.contentLayout.getVisibility());

        // pull to refresh shows what the building's staff changed meanwhile
        server.setWorkOrderStatus("WO-1001", "Complete", 6, "Pat Quinn", "Fixed");
        // The refreshing flag is set by hand because onRefresh is called directly rather than by a
        // swipe. The wait below ends when the fragment clears the flag after refetching.
        fragment.binding.pullRefreshLayout.setRefreshing(true);
        new RequestListRefreshListener(fragment).onRefresh();
        waitFor(() -> !fragment.binding.pullRefreshLayout.isRefreshing());
        // The status changed on the server appears only after the refetch.
        assertFalse(rows(list).contains("IN PROGRESS"));

        // a row opens that request's detail
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(WoRequestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("WO-1000", detail.getStringExtra("WORKORDER_REF_KEY"));
    }

    @Test
    public void aRequestWithoutAStatusCodeStillLists() throws Exception {
        RequestListFragment fragment = open();
        RecyclerView list = fragment.binding.requestRecyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // a request the server sends without a status code
        fragment.requestListAdapter.setItems(Collections.singletonList(
                new Gson().fromJson("{\"workOrderRefNum\":\"WO-1002\",\"status\":\"Received\"}", WorkOrder.class)));
        // rows lays the list out again, so the new item is bound before its texts are read.
        assertTrue(rows(list).toString(), rows(list).contains("#WO-1002"));
    }

    @Test
    public void aRequesterWithoutRequestsSeesTheNoDataPanel() throws Exception {
        // Stores a requester id for which the backend is expected to return an empty list.
        storeRequester("contactIntegrationId", "REQ-300");
        RequestListFragment fragment = open();
        waitFor(() -> fragment.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.binding.requestRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownRequesterGetsTheErrorPanelWhoseReloadAsksAgain() throws Exception {
        // Stores a requester id for which the backend answers 404, and the error panel shows that
        // message.
        storeRequester("contactIntegrationId", "REQ-999");
        RequestListFragment fragment = open();
        waitFor(() -> fragment.binding.someErrorBinding.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("Not found (404).", fragment.binding.someErrorBinding.messageText.getText().toString());
        assertEquals(View.GONE, fragment.binding.progressOverlay.getVisibility());
        // The overlay is hidden while the error shows. The retry click must make it visible at
        // once, before the looper runs.
        fragment.binding.someErrorBinding.retryButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.progressOverlay.getVisibility());
        waitFor(() -> fragment.binding.progressOverlay.getVisibility() == View.GONE);
    }

    @Test
    public void aRequesterWhoMayNotRequestSeesThePermissionPanel() throws Exception {
        // Only the permission flag changes. The screen shows contentLayout with the permission
        // title in its no-data panel.
        storeRequester("canMakeServiceRequests", false);
        RequestListFragment fragment = open();
        waitFor(() -> fragment.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("You do not have permission to make requests.", fragment.binding.noDataBinding.titleText.getText().toString());
    }

    /** Turning the device rebuilds the screen: the list comes back, still with its close button. */
    @Test
    public void turningTheDeviceKeepsTheListAndItsCloseButton() throws Exception {
        Intent intent = new Intent().putExtra("title_webview", "REQUEST_LIST");
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity, so the fragment is fetched again from the new activity
        // and its network state is set anew.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RequestListFragment fragment = (RequestListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        fragment.getConnectivityViewModel().getNetworkState().setValue(true);
        waitFor(() -> fragment.binding.requestRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, fragment.binding.toolbarBinding.closeButton.getVisibility());
    }

    @Test
    public void viewingTheNewRequestFromTheConfirmationOpensItsDetail() throws Exception {
        RequestListFragment fragment = open();
        fragment.binding.toolbarBinding.createButton.performClick();
        // createButton starts the create screen for a result. Its intent is kept so that
        // receiveResult can answer it.
        Intent create = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(CreateWoRequestActivity.class.getName(), create.getComponent().getClassName());
        // 600 is the code the confirmation's tertiary button sets, as
        // RequestConfirmationActivityTest checks. The extra carries the new request's reference.
        shadowOf(fragment.requireActivity()).receiveResult(create, 600, new Intent().putExtra("WORKORDER_REF_KEY", "WO-1001"));
        shadowOf(Looper.getMainLooper()).idle();
        // The list answers that result by starting the detail for the same reference, again for a
        // result.
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(WoRequestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("WO-1001", detail.getStringExtra("WORKORDER_REF_KEY"));
    }
}
