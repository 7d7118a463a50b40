/*
 * Drives the tenant directory screen under Robolectric against a test back end that each test
 * starts, signs in to and stops. Each test seeds the server's tenant list, opens
 * NavigationActivity on the directory, marks the network up and polls the main looper until the
 * list or the empty-state message shows. Rows are read back by laying out the RecyclerView and
 * joining each row's floor, suite and tenant texts, so assertions compare plain strings.
 */
package app.directory.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.sdk.common.models.experience.response.TenantDirectory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DirectoryFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps tenant lists from carrying over between tests, and both
        // sign-in calls run before any activity is built, so the screen opens already signed in.
        server = Backend.start();
        Backend.signIn(server);
        Backend.signInV4(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The "DIRECTORY" value of title_webview is what makes NavigationActivity show the directory
     * here; networkUp runs only after setup, once the activity and its views exist.
     */
    private static NavigationActivity open() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("title_webview", "DIRECTORY")).setup().get();
        Backend.networkUp(activity);
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times with a 10 ms sleep, about ten seconds in all, draining the main
        // looper each pass so posted callbacks and LiveData updates run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the condition never held, the test fails here rather than going on with a half-loaded
        // screen.
        assertEquals(true, done.getAsBoolean());
    }

    /** Each row as "floor|suite|tenant". */
    private static List<String> rows(NavigationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Without a measure and layout the RecyclerView creates no child views, so getChildCount
        // would stay zero; the 1000 by 2000 box also bounds how many rows are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.floor_view)).getText() + "|" + ((TextView) row.findViewById(R.id.suite_view)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.tenant_name_view)).getText());
        }
        return rows;
    }

    @Test
    public void oneRowPerTenantLocation() throws Exception {
        // The first tenant has two locations and the second has none, so the screen is expected to
        // give one row per location plus one row with empty floor and suite for the tenant without
        // any: three rows.
        server.setTenants(100, List.of(
                new TenantDirectory(List.of(new TenantDirectory.Location("12", "1200"), new TenantDirectory.Location("14", "1400")), "tenant-1", "Harbor Analytics"),
                new TenantDirectory(null, "tenant-9", "Lobby Kiosk")));
        NavigationActivity activity = open();
        waitFor(() -> rows(activity).size() == 3);
        assertEquals(List.of("12|1200|Harbor Analytics", "14|1400|Harbor Analytics", "||Lobby Kiosk"), rows(activity));
    }

    @Test
    public void noTenantsShowsNoDataAndRetryLoadsThem() throws Exception {
        server.setTenants(100, List.of());
        NavigationActivity activity = open();
        TextView message = activity.findViewById(R.id.message_text);
        // getText returns a CharSequence, so contentEquals compares its characters instead of
        // relying on String equality.
        waitFor(() -> "No data found.".contentEquals(message.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.some_error_layout).getVisibility());

        // The server's list is changed before the retry tap, so the row that appears can only come
        // from a fresh load.
        server.setTenants(100, List.of(new TenantDirectory(List.of(new TenantDirectory.Location("8", "810")), "tenant-3", "Peachtree Dental")));
        activity.findViewById(R.id.retry_button).performClick();
        waitFor(() -> rows(activity).size() == 1);
        assertEquals(List.of("8|810|Peachtree Dental"), rows(activity));
    }

    /** Back leaves the directory (the screen it came from shows again). */
    @Test
    public void backLeavesTheDirectory() {
        NavigationActivity activity = open();
        // No looper wait is needed: finishing is checked straight after the back press.
        activity.onBackPressed();
        assertEquals(true, activity.isFinishing());
    }
}
