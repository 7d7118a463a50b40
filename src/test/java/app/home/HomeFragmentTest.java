package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.client.OkHttpSingleton;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.detail.PostDetailActivity;
import com.elsavo.experience.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** What a reload of the tab asks the back end for: branding, V4 contact and token, posts, the
     *  household and its relationship types, people waiting for approval, screenings. */
    private static final int FETCHES = 8;
    private BackendServer server;
    private HomeActivity home;
    private HomeFragment tab;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
        // answers already in hand reach the screen now, not after the test's next step
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean answered() {
        return OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0
                && OkHttpSingleton.INSTANCE.getInstance().dispatcher().queuedCallsCount() == 0;
    }

    /** The calls to the back end so far (the images the screen shows aside). */
    private int fetches() {
        return (int) server.requests().stream().filter(r -> !r.startsWith("GET /images/")).count();
    }

    private int highlights() {
        return tab.binding.highlights.homeRecyclerView.getAdapter().getItemCount();
    }

    /** Home after sign-in, once the network is up and the tab's fetches have answered. */
    private void openHome() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_home);
        Backend.networkUp(home);
        waitFor(() -> highlights() == 2 && answered());
        layout();
    }

    private void layout() {
        View root = tab.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void touch(View view, int action, long down, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The user pulls the list down and lets go: the layout shows its spinner and calls its listener
     *  (Robolectric runs no view animation, at whose end the layout calls it, so it is called here). */
    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout list = tab.binding.swipeRefreshLayout;
        list.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
    }

    private Intent started() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The tab shows the primary location's branding, the posts, the count of people waiting for
     *  approval and the services the requester may use; a tap on a post's image opens it. */
    @Test
    public void showsBrandingHighlightsBadgeAndServicesAndOpensAPost() throws Exception {
        openHome();
        assertEquals("100 Peachtree Tower", tab.binding.banner.propertyTitleTv.getText().toString());
        waitFor(() -> tab.binding.banner.homeBannerIv.getDrawable() != null); // Glide fetches the image on its own threads
        assertEquals(View.VISIBLE, tab.binding.banner.countBadge.getVisibility());
        assertEquals("" + server.unauthorizedPeople().size(), tab.binding.banner.countBadge.getText().toString());
        assertEquals(View.VISIBLE, tab.binding.serviceActions.serviceRequestsButton.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.serviceActions.approveServiceRequestsButton.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.serviceActions.reservationsButton.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.serviceActions.visitsButton.getVisibility());

        RecyclerView.ViewHolder newest = tab.binding.highlights.homeRecyclerView.findViewHolderForAdapterPosition(0);
        View image = newest.itemView.findViewById(R.id.carousel_pager);
        long down = SystemClock.uptimeMillis();
        touch(image, MotionEvent.ACTION_DOWN, down, 10);
        touch(image, MotionEvent.ACTION_UP, down, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent post = started();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("post-2", post.getStringExtra("post_id"));
    }

    /** QR passes and the screening card open their screens; with a minor in the household the person
     *  is chosen first; the scan button waits for a passed screening. */
    @Test
    public void qrScreeningAndScanButtonsRouteToTheirScreens() throws Exception {
        openHome();
        tab.binding.banner.btnQrCode.performClick();
        Intent qr = started();
        assertEquals(NavigationActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("QRCODE", qr.getStringExtra("title_webview"));

        tab.binding.banner.btnHealthAssessment.performClick();
        Intent screening = started();
        assertEquals("MINOR_SELECTION", screening.getStringExtra("title_webview"));
        assertEquals("HEALTH_ASSESSMENT", screening.getStringExtra("navigate_to_page"));

        tab.binding.banner.cameraScanButton.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        server.recordAssessment(server.signInPersonId(), "PASS");
        pullToRefresh();
        waitFor(() -> tab.isScanEnabled && answered());
        tab.binding.banner.cameraScanButton.performClick();
        Intent scan = started();
        assertEquals("MINOR_SELECTION", scan.getStringExtra("title_webview"));
        assertEquals("SCAN", scan.getStringExtra("navigate_to_page"));
    }

    /** A pull while the back end is down shows the error with Retry; Retry once it is back reloads. */
    @Test
    public void pullShowsTheErrorAndRetryReloads() throws Exception {
        openHome();
        server.setDown(true);
        int pulled = fetches();
        pullToRefresh();
        // every fetch of the reload has had its answer
        waitFor(() -> fetches() >= pulled + FETCHES && answered()
                && tab.binding.someErrorLayout.getVisibility() == View.VISIBLE);
        server.setDown(false);
        int retried = fetches();
        tab.binding.someError.retryButton.performClick();
        waitFor(() -> fetches() >= retried + FETCHES && answered()
                && tab.binding.someErrorLayout.getVisibility() == View.GONE && highlights() == 2);
    }
}
