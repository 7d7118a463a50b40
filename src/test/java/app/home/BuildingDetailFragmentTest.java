/*
 * Tests the building detail screen, which NavigationActivity shows for the "BUILDING" extra,
 * against a test back end started and signed in before each test. The first test writes a tenant
 * property to auth preferences, then checks the title, the body rendered from HTML and the three
 * buttons, tapping each to read the intent it starts. Another makes the load fail through an
 * altered stored requester, then restores it and retries; the last recreates the activity as a
 * device turn would and checks the buttons come back.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.prefs.AuthPrefs;
import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.home.HandbookActivity;
import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.sdk.common.models.experience.response.TenantProperty;
import com.elsavo.sdk.common.models.v4.response.V4Requester;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BuildingDetailFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        Backend.signInV4(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each pass drains the main looper, sleeps 10 ms and lays the list out in a 1000 by 2000 box
     * so newly bound rows become children; after at most 1000 passes the list is returned whatever
     * its count, and callers assert the count.
     */
    private RecyclerView waitForButtons(NavigationActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.button_list);
        for (int i = 0; i < 1000 && list.getChildCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        return list;
    }

    /**
     * Clicks the i-th laid-out row and returns the next activity the application recorded as
     * started, or null if the click started none.
     */
    private Intent tap(RecyclerView list, int i) {
        list.getChildAt(i).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsThePropertyAndOpensEachButtonsPage() throws Exception {
        // The property is written before the activity is built, so the screen can read it on
        // creation; its body text is HTML.
        AuthPrefs.AuthPrefsStore.writePref(AppGlobals.appContext, PreferenceKeys.key, "app_tenant_property_pref_key_for_sp",
                new TenantProperty(null, "<p>Welcome <b>home</b></p>", null, null, null, null, 100, null, null,
                        "100 Peachtree Tower", null, null, true));
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("title_webview", "BUILDING")).setup().get();
        Backend.networkUp(activity);
        RecyclerView list = waitForButtons(activity, 3);
        assertEquals("100 Peachtree Tower", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The shown body drops the HTML tags, and trim removes whitespace left around the rendered
        // text.
        assertEquals("Welcome home", ((TextView) activity.findViewById(R.id.body)).getText().toString().trim());
        assertEquals("Handbook", ((TextView) list.getChildAt(0).findViewById(R.id.tv_option)).getText().toString());

        // Rows in order: the handbook, the directory in NavigationActivity, and a custom web page
        // identified by the page_id extra.
        assertEquals(HandbookActivity.class.getName(), tap(list, 0).getComponent().getClassName());
        Intent directory = tap(list, 1);
        assertEquals(NavigationActivity.class.getName(), directory.getComponent().getClassName());
        assertEquals("DIRECTORY", directory.getStringExtra("title_webview"));
        Intent page = tap(list, 2);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("BUILDING_CUSTOM_PAGE", page.getStringExtra("title_webview"));
        assertEquals("50", page.getStringExtra("com.elsavo.experience.ui.home.page_id"));

        activity.findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper is drained before the finishing check so the close click's work has run.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadOffersRetry() throws Exception {
        // The stored requester is read first so it can be written back unchanged before the retry.
        V4Requester requester = new PreferenceLiveData<V4Requester>("app_v4_requester_pref_key_for_sp").loadValue();
        new PreferenceLiveData<V4Requester>("app_v4_requester_pref_key_for_sp")
                .writePreference(new Gson().fromJson(new Gson().toJson(requester).replace("\"100\"", "\"999\""), V4Requester.class));
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("title_webview", "BUILDING")).setup().get();
        Backend.networkUp(activity);
        View error = activity.findViewById(R.id.some_error_layout);
        // Same bounded poll as waitForButtons: up to 1000 passes of 10 ms until the error layout
        // is visible.
        for (int i = 0; i < 1000 && error.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, error.getVisibility());

        // Restoring the original requester before tapping retry lets the second load succeed with
        // all three buttons.
        new PreferenceLiveData<V4Requester>("app_v4_requester_pref_key_for_sp").writePreference(requester);
        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(3, waitForButtons(activity, 3).getChildCount());
    }

    @Test
    public void turningTheDeviceKeepsTheButtonsAndTheCloseButton() throws Exception {
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("title_webview", "BUILDING")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a configuration change does; the network
        // is marked up only on the new instance, which must still show the buttons and the close
        // button.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationActivity activity = controller.get();
        Backend.networkUp(activity);
        assertEquals(3, waitForButtons(activity, 3).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_button).getVisibility());
    }
}
