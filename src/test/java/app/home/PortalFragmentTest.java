/*
 * Checks the list of people awaiting approval that NavigationActivity shows for NEW_USER_LIST. It
 * loads two people from the back end; an accept tap removes the first person on the server, then
 * the count message and the rows follow. A pull to refresh makes one more list request, and back
 * finishes the activity. waitFor advances the main looper's clock as well as idling it, and
 * names() lays the list out before reading it, so each check sees rows that have finished
 * animating and binding.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PortalFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 1000 times, with about 10 ms of real sleep and 10 ms of looper time per turn,
     * then asserts the condition so that a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // the clock moves on too, so the row's slide-out animation ends
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures with unspecified size and lays the list out on every call, because rows are added
     * or removed only during layout; it then reads each child's user-name text in on-screen order.
     */
    private static List<String> names(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_user_name)).getText().toString());
        }
        return names;
    }

    /**
     * Counts the recorded requests that name GetUnauthorizedPeople, so a refresh can be checked by
     * the rise in this number.
     */
    private long listCalls() {
        return server.requests().stream().filter(r -> r.contains("GetUnauthorizedPeople")).count();
    }

    @Test
    public void approvingANewUserRemovesTheRowAndTheCountFollows() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("title_webview", "NEW_USER_LIST")).setup().get();
        Backend.networkUp(activity);
        RecyclerView list = activity.findViewById(R.id.tenant_recycler);
        TextView message = activity.findViewById(R.id.message_view);
        // Waits for the first load after the network comes up.
        waitFor(() -> names(list).size() == 2);
        assertEquals(List.of("Drew Park", "Jamie Fox"), names(list));
        assertEquals("2 awaiting approval", message.getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_accept).performClick();
        // Waits for the server's list and the on-screen count to drop from 2 to 1 together.
        waitFor(() -> server.unauthorizedPeople().size() == 1 && "1 awaiting approval".contentEquals(message.getText()));
        assertEquals("Jamie Fox", server.unauthorizedPeople().get(0).getFirstName() + " " + server.unauthorizedPeople().get(0).getLastName());
        // The accepted row leaves only after its slide-out animation ends, which is why waitFor
        // moves the clock.
        waitFor(() -> names(list).equals(List.of("Jamie Fox")));

        // pull to refresh asks the server again
        long before = listCalls();
        Fragment portal = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SwipeRefreshLayout swipe = ((PortalFragment) portal).binding.swipeRefresh;
        // The layout's listener is a private field, so it is read by reflection and called
        // directly, as the layout would call it at the end of a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The pull counts as having reached the server once the request count is one above the
        // count taken before it.
        waitFor(() -> listCalls() == before + 1);

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
