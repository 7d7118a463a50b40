/*
 * Drives the Home screen's pending-requests tab against a BackendServer that is started and signed
 * in before each test and stopped after it. Each test opens HomeActivity on that tab and waits for
 * the tab's adapters to reach expected counts. It then clicks rows, dialog buttons or the refresh
 * listener, and checks both the decisions the server recorded and the redrawn lists. Answers
 * arrive off the main thread, so waitFor and quiet idle the main looper and sleep instead of
 * asserting at once. row lays a list out so its view holders exist before they are read.
 */
package app.todo.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.approvals.view.DeclinePostDialog;
import app.testing.Backend;
import app.ui.binding.TodoItemBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson;
import com.elsavo.sdk.common.models.todo.personauth.response.Person;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TodoRequestFragmentTest {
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

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, so it waits
     * about ten seconds at most. The final idle and assert run however the loop ended: a condition
     * met only after the last sleep still passes, and one never met fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until every fetch the tab started has answered: the server heard nothing new for a second. */
    private void quiet() throws InterruptedException {
        // Each outer round records the request count and then spends twenty 50 ms idles, about one
        // second. The loop stops once a round ends with the count it started with, or after ten
        // rounds. seen starts at -1, so the first round always runs even when no request has
        // arrived yet.
        for (int seen = -1, i = 0; i < 10 && seen != server.requests().size(); i++) {
            seen = server.requests().size();
            for (int j = 0; j < 20; j++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
    }

    private TodoRequestFragment open() {
        // The push-category extra is what lands HomeActivity on the person-authorization tab. The
        // fragment is then found by the tag formed from the navigation_person_auth id written as a
        // string.
        Intent intent = new Intent().putExtra("splash_to_home_push_category", "person_auth_status");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (TodoRequestFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_person_auth);
    }

    /** The tab lists the pending persons by location, the community access requests and the posts to review. */
    @Test
    public void showsPendingTodos() throws Exception {
        TodoRequestFragment todo = open();
        // The counts of 2 locations, 1 community request and 2 posts are the server's seed data,
        // since nothing is added before this wait.
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2
                && todo.communityAdapter.getItemCount() == 1 && todo.postAdapter.getItemCount() == 2);
        TodoItemBinding posts = todo.binding.todoGroup.todoGroupItemLayoutPost;
        assertEquals(View.GONE, posts.tvEmpty.getVisibility());
        assertEquals("100 Peachtree Community", posts.tvSubtitle.getText().toString());
    }

    private static View row(RecyclerView list, int position) {
        // Measuring with zero (unspecified) specs and laying out at 1000 by 4000 makes the
        // RecyclerView bind its rows. Without a layout pass, findViewHolderForAdapterPosition
        // gives null and reading itemView would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Decline asks first: Cancel leaves the person pending, OK declines; approve approves at once. */
    @Test
    public void approvesAndDeclinesPersons() throws Exception {
        TodoRequestFragment todo = open();
        RecyclerView locations = todo.binding.todoGroup.todoGroupItemLayoutPerson.rvTodoList;
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2);
        // Each location row holds its own nested recycler_view of persons; position 0 is the first
        // location.
        RecyclerView persons = row(locations, 0).findViewById(R.id.recycler_view);
        // right_image_button is the decline action; it opens a confirmation AlertDialog first.
        row(persons, 0).findViewById(R.id.right_image_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The sleep and idle give a request time to reach the server, so the PENDING check would
        // catch a decline sent despite Cancel.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PENDING", server.authorizationStatus("person-2", "loc-1"));
        row(persons, 0).findViewById(R.id.right_image_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "DECLINED".equals(server.authorizationStatus("person-2", "loc-1")));
        // Declining person-2 empties loc-1, so the location count drops from 2 to 1. The remaining
        // location, which holds person-3 at loc-2, moves to position 0.
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 1);
        // The nested list is read again after the redraw, because the earlier one belonged to the
        // location that left.
        RecyclerView left = row(locations, 0).findViewById(R.id.recycler_view);
        // left_image_button approves at once, with no dialog.
        row(left, 0).findViewById(R.id.left_image_button).performClick();
        waitFor(() -> "APPROVED".equals(server.authorizationStatus("person-3", "loc-2")));
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 0);
    }

    private String communityStatus(String locationId) {
        // Returns the status of the first community access request whose location id matches, or
        // null when none does.
        for (CommunityAccess a : server.communityAccessRequests()) if (locationId.equals(a.getLocation().getLocationId())) return a.getStatus();
        return null;
    }

    /** Approve sends APPROVED at once; decline asks for a reason (Submit waits for one) and sends it
     *  with DECLINED; each request leaves the list. */
    @Test
    public void approvesAndDeclinesCommunityAccess() throws Exception {
        // Adds a second request to the seeded one, so the list starts with two rows.
        server.addCommunityAccessRequest("comm-1", "biz-1", "loc-1", "Casey", "Morgan");
        TodoRequestFragment todo = open();
        RecyclerView list = todo.binding.todoGroup.todoGroupItemLayoutCommunity.rvTodoList;
        quiet(); // Home and the tab both fetch the requests; the later answer redraws the list
        waitFor(() -> todo.communityAdapter.getItemCount() == 2);
        // The added request for loc-1 sits at position 1; approving it must change its status to
        // APPROVED.
        row(list, 1).findViewById(R.id.approve_button).performClick();
        waitFor(() -> "APPROVED".equals(communityStatus("loc-1")));
        waitFor(() -> todo.communityAdapter.getItemCount() == 1);
        // After the approval, the seeded loc-4 request is the only row left. Its decline button
        // opens DeclinePostDialog instead of sending at once.
        row(list, 0).findViewById(R.id.decline_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by this fragment tag in the parent fragment manager; if the tag
        // differs, the lookup gives null and the cast dialog cannot be used.
        DeclinePostDialog dialog = (DeclinePostDialog) todo.getParentFragmentManager()
                .findFragmentByTag("com.elsavo.experience.ui.personauth.fragments.DeclinePostDialog");
        View reasonView = dialog.requireView();
        assertEquals("Decline access request", ((TextView) reasonView.findViewById(R.id.tv_decline_title)).getText().toString());
        // Submit stays disabled until a reason is typed.
        assertFalse(reasonView.findViewById(R.id.btn_submit).isEnabled());
        ((TextView) reasonView.findViewById(R.id.et_decline_reason)).setText("Not a tenant");
        reasonView.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "DECLINED".equals(communityStatus("loc-4")));
        // The test waits for the list to empty and for the dialog to remove itself before it
        // checks the stored reason.
        waitFor(() -> todo.communityAdapter.getItemCount() == 0 && !dialog.isAdded());
        // The typed reason is stored together with the DECLINED status.
        assertEquals("Not a tenant", server.decisionReason("loc-4"));
    }

    /** A pull to refresh reloads the sections with what arrived meanwhile. */
    @Test
    public void pullToRefreshReloads() throws Exception {
        TodoRequestFragment todo = open();
        RecyclerView locations = todo.binding.todoGroup.todoGroupItemLayoutPerson.rvTodoList;
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2 && todo.communityAdapter.getItemCount() == 1);
        // quiet lets the first fetches from Home and from the tab finish, so a late answer cannot
        // overwrite the refreshed lists.
        quiet();
        // Makes loc-1 hold two pending persons and adds a second community request, both arriving
        // after the first load.
        server.addPendingPerson("biz-1", "loc-1", "Ana", "Ruiz", "ana@example.com", "EMPLOYEE");
        server.addCommunityAccessRequest("comm-1", "biz-1", "loc-1", "Casey", "Morgan");
        // SwipeRefreshLayout keeps its OnRefreshListener in the private mListener field. Reading
        // it by reflection lets the test run the callback a pull would, without simulating a
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(todo.binding.todoGroup.swipeRefresh)).onRefresh(); // as a pull does
        // The refresh counts only when both sections are redrawn: two community requests, and
        // loc-1's count text reading 2 requests.
        waitFor(() -> todo.communityAdapter.getItemCount() == 2
                && "2 requests".equals(((TextView) row(locations, 0).findViewById(R.id.count_text)).getText().toString()));
    }

    /** Two locations with two persons each: three show, the second location counts both, and
     *  "view more" lists all four. */
    @Test
    public void viewMoreShowsEveryPendingPerson() throws Exception {
        // Each seeded location gets a second person, so both locations hold two persons, four in
        // all.
        server.addPendingPerson("biz-1", "loc-1", "Ana", "Ruiz", "ana@example.com", "EMPLOYEE");
        server.addPendingPerson("biz-1", "loc-2", "Ben", "Ode", "ben@example.com", "EMPLOYEE");
        TodoRequestFragment todo = open();
        TodoItemBinding section = todo.binding.todoGroup.todoGroupItemLayoutPerson;
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2);
        quiet(); // no later answer redraws the section after "view more"
        // Collapsed, the section shows three persons: two under the first location and one under
        // the second. View more appears because more persons are pending than are shown.
        assertEquals(View.VISIBLE, section.tvViewMore.getVisibility());
        View second = row(section.rvTodoList, 1);
        assertEquals("2 requests", ((TextView) second.findViewById(R.id.count_text)).getText().toString());
        assertEquals(1, ((RecyclerView) second.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        section.tvViewMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, section.todoLayout.getVisibility());
        assertEquals(2, ((RecyclerView) row(section.rvTodoList, 1).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A location whose person list came back empty is skipped: the next two still show, the
     *  second with one of its four persons and the full count. */
    @Test
    public void skipsALocationWithNoPersons() throws Exception {
        TodoRequestFragment todo = open();
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2);
        quiet();
        // Four persons at loc-2 that differ only in the index-based email, names and id.
        List<Person> four = new ArrayList<>();
        for (int i = 0; i < 4; i++) four.add(new Person("biz-1", "2025-03-03T08:15:00.0000000-0500", "p" + i + "@example.com",
                "P" + i, "P" + i + " Lee", "Lee", "loc-2", null, null, "p" + i, null, "PENDING"));
        // Calls showPendingPersons directly, without the server, with three locations. Annex has
        // an empty list and a count of 0, Lobby has two persons, and Tower has all four with a
        // count of 4.
        todo.showPendingPersons(Arrays.asList(
                new AuthPendingPerson(null, "loc-3", "Annex", Collections.emptyList(), 0),
                new AuthPendingPerson(null, "loc-1", "Lobby", four.subList(0, 2), 2),
                new AuthPendingPerson(null, "loc-2", "Tower", four, 4)));
        RecyclerView locations = todo.binding.todoGroup.todoGroupItemLayoutPerson.rvTodoList;
        // Annex is dropped, leaving Lobby at position 0 and Tower at position 1.
        assertEquals(2, todo.businessLocationAdapter.getItemCount());
        View second = row(locations, 1);
        assertEquals("4 requests", ((TextView) second.findViewById(R.id.count_text)).getText().toString());
        // Lobby's two rows plus one of Tower's make the three shown, so Tower lists one person
        // while its count text still reads 4.
        assertEquals(1, ((RecyclerView) second.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
