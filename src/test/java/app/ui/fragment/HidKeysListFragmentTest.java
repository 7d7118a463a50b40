/*
 * Follows the mobile keys list from Profile through HIDActivationActivity to HidKeysListFragment,
 * against a signed-in BackendServer, with OrigoLorvoTorImpl invitations cleared around each test.
 * The test first sets up the endpoint itself, so Profile offers to view the keys. It waits for
 * Profile's connectivity check, then follows the started intent into the activity. Afterwards it
 * issues, updates and revokes keys, running the swipe-refresh listener after each round of changes
 * to check the list. shown renders the rows into one string, so each check is a single comparison.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.global.BaseListAdapter;
import app.home.ProfileFragment;
import app.testing.Backend;
import app.ui.binding.MobileKeyItemBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.hid.HIDActivationActivity;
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

import java.lang.reflect.Field;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HidKeysListFragmentTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        OrigoLorvoTorImpl.clearInvitations();
    }

    @After
    public void stop() {
        server.stop();
        OrigoLorvoTorImpl.clearInvitations();
    }

    /** From Profile's view button, the list shows the keys the device holds; after the server issues, updates or revokes keys, a pull to
     *  refresh shows the keys as they now are. */
    @Test
    public void keysListFollowsKeyEvents() throws Exception {
        // Two invitations share one code, so setting up the endpoint with that code gives the
        // device both keys, Front door and Gym.
        OrigoLorvoTorImpl.addInvitation("ABCD-1234", "Front door", "Tower A");
        OrigoLorvoTorImpl.addInvitation("ABCD-1234", "Gym", "Tower A");
        ((OrigoKeysApiFactory) RuntimeEnvironment.getApplication()).getLorvoTor().endpointSetup(new OrigoLorvoTorCallback() {
            @Override
            public void handleLorvoTorTransactionCompleted() {
            }

            @Override
            public void handleLorvoTorTransactionFailed(OrigoLorvoTorException exception) {
                // Endpoint setup has to succeed before Profile opens; a failure ends the test at
                // once with its cause attached.
                throw new AssertionError(exception);
            }
        }, "ABCD-1234");

        // Profile's mobile-ID button, now that the ID is set up, views the keys
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the profile item shows ProfileFragment, which is found by the tag formed from
        // its navigation id.
        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_profile);
        // networkUp tells the registered network callbacks that the network is up. The loop then
        // idles for up to about ten seconds until Profile reports connected, and only after that
        // is the button label checked.
        Backend.networkUp(home);
        for (int i = 0; i < 1000 && !profile.connected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(home.getString(R.string.view_hid), profile.binding.hidDetails.hidActivationButton.getText().toString());
        profile.binding.hidDetails.hidActivationButton.performClick();
        // The button starts HIDActivationActivity; building that activity from the captured intent
        // opens it on the keys list.
        Intent intent = shadowOf(home).getNextStartedActivity();
        HIDActivationActivity activity = Robolectric.buildActivity(HIDActivationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HidKeysListFragment fragment = (HidKeysListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("Front door: Tower A, Gym: Tower A", shown(fragment.binding.recyclerView));

        // Adds Garage, moves Gym to Tower C and revokes Front door on the device; the refresh
        // listener then reloads the list.
        OrigoLorvoTorImpl.issueKey("Garage", "Tower B");
        OrigoLorvoTorImpl.updateKey("Gym", "Tower C");
        OrigoLorvoTorImpl.revokeKey("Front door");
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field and
        // invoked directly, as a pull would invoke it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.binding.swipeRefresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // The revoked key drops out and the updated key keeps its place ahead of the new one: Gym
        // at Tower C, then Garage at Tower B.
        assertEquals("Gym: Tower C, Garage: Tower B", shown(fragment.binding.recyclerView));
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());

        OrigoLorvoTorImpl.revokeKey("Gym");
        OrigoLorvoTorImpl.revokeKey("Garage");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.binding.swipeRefresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // With every key revoked, the list has no rows and the empty view shows.
        assertEquals("", shown(fragment.binding.recyclerView));
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());
    }

    /** The rows the list shows, laid out as on screen: "name: label" each. */
    private static String shown(RecyclerView list) {
        // Measuring at exactly 1080 by 1920 and laying out creates view holders for the rows that
        // fit on screen. A row past that would have no holder, and reading its binding would
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            MobileKeyItemBinding row = (MobileKeyItemBinding) ((BaseListAdapter.BindingViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
            // Rows are joined as "name: label" with a comma and a space between them; an empty
            // list gives an empty string.
            rows.append(i == 0 ? "" : ", ").append(row.keyName.getText()).append(": ").append(row.keyLabel.getText());
        }
        return rows.toString();
    }
}
