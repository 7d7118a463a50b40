/*
 * Drives Home's open button through the mobile-keys reader connection. Setup signs in, clears the
 * static invitations and readers, adds one invitation and completes endpoint setup with its code.
 * It then registers a ReaderConnectionCallback whose listener appends one line to openings for
 * each opened, closed or failed connection. The test waits for Home to show the button, taps it
 * with no readers and again with two readers at different distances, and compares openings after
 * each tap. Teardown unregisters the callback and clears the statics, so no state reaches the next
 * test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import app.livedata.LiveDataRegistry;
import app.network.client.OkHttpSingleton;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.elsavo.experience.ui.home.HomeActivity;
import com.hid.origo.OrigoKeysApiFactory;
import com.hid.origo.OrigoLorvoTorImpl;
import com.hid.origo.api.OrigoLorvoTorCallback;
import com.hid.origo.api.OrigoLorvoTorException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OpenReaderClickListenerTest {
    private BackendServer server;
    /**
     * Kept so that stop() can unregister the receiver that signIn registered.
     */
    private ReaderConnectionCallback callback;
    /**
     * One line per reader event, in the order the events arrive; its toString, for example
     * "[opened Lobby, closed Lobby SUCCESS]", is what the test compares.
     */
    private final List<String> openings = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        // Readers and invitations live in static state, so they are cleared before each test as
        // well as after it.
        OrigoLorvoTorImpl.clearInvitations();
        ReaderConnectionController.clearReaders();
        // endpointSetup below redeems this same code, so the two strings must match.
        OrigoLorvoTorImpl.addInvitation("ABCD-1234", "Front door", "Tower A");
        ((OrigoKeysApiFactory) RuntimeEnvironment.getApplication()).getLorvoTor().endpointSetup(new OrigoLorvoTorCallback() {
            @Override
            public void handleLorvoTorTransactionCompleted() {
            }

            @Override
            public void handleLorvoTorTransactionFailed(OrigoLorvoTorException exception) {
                // Turns a reported setup failure into a test error instead of letting the test go
                // on without mobile keys.
                throw new AssertionError(exception);
            }
        }, "ABCD-1234");
        // what the device's reader link reports of each opening
        callback = new ReaderConnectionCallback(RuntimeEnvironment.getApplication());
        callback.registerReceiver(new ReaderConnectionListener() {
            @Override
            public void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
                openings.add("opened " + reader.getName());
            }

            @Override
            public void onReaderConnectionClosed(Reader reader, OpeningResult openingResult) {
                // Records the reader's name and the status the opening ended with, for example
                // SUCCESS.
                openings.add("closed " + reader.getName() + " " + openingResult.getOpeningStatus());
            }

            @Override
            public void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
                // No reader name is recorded here, so an out-of-range failure reads "failed
                // OUT_OF_RANGE".
                openings.add("failed " + openingStatus);
            }
        });
    }

    @After
    public void stop() {
        // Unregistering keeps this listener from receiving events caused by a later test.
        callback.unregisterReceiver();
        ReaderConnectionController.clearReaders();
        OrigoLorvoTorImpl.clearInvitations();
        server.stop();
        LiveDataRegistry.unregister(16);
    }

    /**
     * Lets the wait loop pause without a checked exception, which gives background network calls
     * time to answer between idles.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** With mobile keys set up, Home's open button starts the pulse and opens the nearest reader in range; with
     *  none in range the opening fails as out of range. */
    @Test
    public void openButtonOpensTheReaderInRange() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_home);
        Backend.networkUp(home);
        // the open button shows once Home has loaded and found the mobile ID set up
        for (int i = 0; i < 1000 && (fragment.binding.actionButton.getVisibility() != View.VISIBLE
                || OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() > 0); i++) {
            // The loop also waits until no OkHttp call is running, so later idles do not race
            // answers that are still arriving. It gives up after 1000 turns of about 10 ms each,
            // and the assertion below then fails.
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(View.VISIBLE, fragment.binding.actionButton.getVisibility());
        // the pulse shows beside Home's content and the open button, not over them
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect returns true when some part of a view is on screen, so the list and
        // the button stay at least partly visible while the pulse shows.
        assertEquals(View.VISIBLE, fragment.binding.animationView.getVisibility());
        assertTrue(fragment.binding.swipeRefreshLayout.getGlobalVisibleRect(new Rect()));
        assertTrue(fragment.binding.actionButton.getGlobalVisibleRect(new Rect()));

        // With no readers added, the opening fails before any connection opens, so only the failed
        // line is recorded.
        fragment.binding.actionButton.performClick();
        assertEquals("[failed OUT_OF_RANGE]", openings.toString());
        // After the failed opening the pulse is left scaled down to 0.01 at full opacity; the
        // 0.001 tolerance allows for float rounding.
        assertEquals(0.01f, fragment.binding.animationView.getScaleX(), 0.001f);
        assertEquals(1f, fragment.binding.animationView.getAlpha(), 0.001f);

        openings.clear();
        // Garage is at 1.8 and Lobby at 0.5. The smaller value is the nearer reader, so only Lobby
        // opens and closes with SUCCESS, and Garage reports nothing.
        ReaderConnectionController.addReader("Garage", 1.8);
        ReaderConnectionController.addReader("Lobby", 0.5);
        fragment.binding.actionButton.performClick();
        assertEquals("[opened Lobby, closed Lobby SUCCESS]", openings.toString());
    }
}
