/*
 * Drives NavigationActivity's business-selection screen under Robolectric against a backend that
 * is started before each test and stopped after it. Each test types a search, waits for the result
 * list, picks a location, and requests an entry. It then checks what the backend recorded and
 * where the activity goes next. waitFor polls a condition while running queued main-thread work.
 * row lays the list out so its rows exist. search, pick and successButton chain the screen steps.
 * Tests that call storeEntries give the user existing entries, which greys known locations and
 * makes the confirmation go back instead of opening Home.
 */
package app.affiliation.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.prefs.AuthPrefs;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.network.client.OkHttpSingleton;
import app.testing.Backend;

import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.google.gson.Gson;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.utils.enums.NAVIGATION;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stand.backend.BackendServer;

/**
 * The main looper is idled explicitly after each action, so posted UI work has run before anything
 * is asserted.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessSelectionFragmentTest {
    /**
     * A new server is started for every test and stopped in stop.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // Receives the running server, so it must come after start.
        Backend.signIn(server);
    }

    /**
     * JUnit runs this even when a test fails, so a server is never left running into the next
     * test.
     */
    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls for up to 1000 rounds of idle plus a 10 ms sleep, about 10 s in all. The sleep gives
     * the network threads time to answer; idle runs the callbacks they post. If the condition
     * holds after 3 rounds, the loop stops there, after about 30 ms.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and an assert, so a timeout fails the test here instead of letting it go
        // on with stale views.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        // A measure spec of 0 is UNSPECIFIED with size 0. The fixed layout of 1000 by 4000 pixels
        // then gives the list room to bind the rows the tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // asking for a missing row throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Set by search; the recreate tests read activity again from controller because recreation
     * replaces the instance.
     */
    private ActivityController<NavigationActivity> controller;
    private NavigationActivity activity;

    private BusinessSelectionFragment search(String text) throws Exception {
        // Defaults to a user who is not adding a first business, so the screen can be skipped.
        return search(text, false);
    }

    private BusinessSelectionFragment search(String text, boolean firstBusiness) throws Exception {
        // title_webview picks the screen by the NAVIGATION constant's name, and is_first_business
        // decides whether skipping is allowed.
        Intent intent = new Intent().putExtra("title_webview", NAVIGATION.BUSINESS_SELECTION.name())
                .putExtra("is_first_business", firstBusiness);
        controller = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        activity = controller.get();
        // Runs the pending fragment transaction, so the container holds the search fragment before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BusinessSelectionFragment fragment = (BusinessSelectionFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Setting the text starts the search; results arrive later, which is why callers wait on
        // the adapter's item count.
        fragment.binding.searchLayout.searchInput.setText(text);
        return fragment;
    }

    /** Stores the entries a finished sign-in stores. */
    private void storeEntries() throws Exception {
        // Uses the access token of the login stored by signIn, so this only works after the
        // @Before step.
        Request request = new Request.Builder().url(server.baseUrl() + "ola/persons/locations")
                .header("Authorization", "Bearer " + AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token()).build();
        // A synchronous call on the test thread; try-with-resources closes the response body after
        // it has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Parses the JSON array into AuthorizedEntry objects and stores them under the key the
            // app reads them from, so the screens treat those locations as already known.
            new PreferenceLiveData<java.util.List<AuthorizedEntry>>("pref_ola_app_authorized_entry_list_for_sp").writePreference(
                    Arrays.asList(new Gson().fromJson(response.body().string(), AuthorizedEntry[].class)));
        }
    }

    /** Picks the search result at a position and waits for the location's categories. */
    private AffiliationSelectionFragment pick(RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        // Lets the click's fragment replacement commit before the container is queried.
        shadowOf(Looper.getMainLooper()).idle();
        AffiliationSelectionFragment affiliation = (AffiliationSelectionFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Every location these tests pick offers two categories, so two radio buttons mean the
        // load has finished.
        waitFor(() -> affiliation.binding.radioGroup.getChildCount() == 2);
        return affiliation;
    }

    private View successButton() throws Exception {
        // The confirmation is a dialog fragment found by tag; the wait covers the request's round
        // trip.
        waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("com.elsavo.experience.ui.home.dialog.affiliation.success") != null);
        // Creates the dialog's view, so requireView does not throw.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("com.elsavo.experience.ui.home.dialog.affiliation.success")
                .requireView().findViewById(R.id.action_button);
    }

    /** Typing three characters searches after the delay; a location the user already has is greyed;
     *  a search without matches says so; skip closes the screen. */
    @Test
    public void searchListsLocationsAndGreysKnownOnes() throws Exception {
        storeEntries();
        BusinessSelectionFragment fragment = search("Harbor");
        RecyclerView list = fragment.binding.searchLayout.businessList;
        // "Harbor" matches two locations.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        int disabled = activity.getColor(R.color.disabled_color);
        // Row 0 is one of the entries that storeEntries stored, so it takes the disabled colour
        // while row 1 keeps the normal font colour.
        assertEquals(disabled, ((TextView) row(list, 0).findViewById(R.id.business_name_list_tv)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.primary_font_color), ((TextView) row(list, 1).findViewById(R.id.business_name_list_tv)).getCurrentTextColor());
        // Shows that the typed text reached the backend as the Keywords query parameter.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("Keywords=Harbor")));
        fragment.binding.searchLayout.searchInput.setText("Nowhere");
        // An empty search still shows one row, the "No Results Found" placeholder, so the count to
        // wait for is 1, not 0.
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && "No Results Found".equals(((TextView) row(list, 0).findViewById(R.id.business_name_list_tv)).getText().toString()));
        // Visible because this is not a first business; clicking it finishes the activity.
        assertEquals(View.VISIBLE, fragment.binding.searchLayout.skipButton.getVisibility());
        fragment.binding.searchLayout.skipButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** A public location says so in its header; submitting without a category asks for one; with
     *  one the stand-in approves it, and the confirmation's button goes back (the user has entries). */
    @Test
    public void requestEntryToSearchedLocation() throws Exception {
        storeEntries();
        BusinessSelectionFragment fragment = search("Corner");
        RecyclerView list = fragment.binding.searchLayout.businessList;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        AffiliationSelectionFragment affiliation = pick(list, 0);
        // A public location hides the start title and names the location in the end title.
        assertEquals(View.INVISIBLE, affiliation.binding.affiliationStartTitle.getVisibility());
        assertEquals("at Corner Cafe", affiliation.binding.affiliationEndTitle.getText().toString());
        affiliation.binding.requestButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with no category chosen shows an error dialog asking for a selection.
        android.app.Dialog error = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString().contains("select an affiliation"));
        // No status exists yet for loc-4, which proves the empty submission never reached the
        // backend.
        assertEquals(null, server.authorizationStatus("person-1", "loc-4"));
        ((RadioButton) affiliation.binding.radioGroup.getChildAt(0)).setChecked(true);
        affiliation.binding.requestButton.performClick();
        // A public location is approved at once.
        waitFor(() -> "APPROVED".equals(server.authorizationStatus("person-1", "loc-4")));
        successButton().performClick();
        // Because the user already has entries, the confirmation's button finishes the activity
        // instead of opening Home.
        waitFor(() -> activity.isFinishing());
    }

    /** A first business can't be skipped; a private location asks to choose (its options stay
     *  single after a return to the screen); the request waits for its owner, and the
     *  confirmation's button opens Home afresh. */
    @Test
    public void firstRequestAtAPrivateLocationWaitsAndGoesHome() throws Exception {
        BusinessSelectionFragment fragment = search("Harbor", true);
        // A first business cannot be skipped or closed, so both controls stay invisible.
        assertEquals(View.INVISIBLE, fragment.binding.searchLayout.skipButton.getVisibility());
        assertEquals(View.INVISIBLE, fragment.binding.toolbar.closeButton.getVisibility());
        RecyclerView list = fragment.binding.searchLayout.businessList;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the private location, which asks the user to choose an affiliation.
        AffiliationSelectionFragment affiliation = pick(list, 1);
        assertEquals(View.VISIBLE, affiliation.binding.affiliationStartTitle.getVisibility());
        assertEquals("Choose your affiliation below.", affiliation.binding.affiliationEndTitle.getText().toString());
        // Cycles the activity's lifecycle without recreating it, so any reload started on resume
        // runs against the same fragment.
        controller.pause().stop().start().resume();
        // Waits until the shared OkHttp client has no calls in flight, so a reload has finished
        // before the options are counted.
        waitFor(() -> OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0);
        // Still two options after the return to the screen; a reload must replace the options, not
        // add to them.
        assertEquals(2, affiliation.binding.radioGroup.getChildCount());
        ((RadioButton) affiliation.binding.radioGroup.getChildAt(1)).setChecked(true);
        affiliation.binding.requestButton.performClick();
        // A private location's request stays PENDING until its owner approves it.
        waitFor(() -> "PENDING".equals(server.authorizationStatus("person-1", "loc-2")));
        successButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on the full flag set means Home opens in a cleared new task with no other
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    /** Turning the device on the confirmation keeps the location's name on it. */
    @Test
    public void turningTheDeviceKeepsTheConfirmedLocation() throws Exception {
        storeEntries();
        BusinessSelectionFragment fragment = search("Corner");
        RecyclerView list = fragment.binding.searchLayout.businessList;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        AffiliationSelectionFragment affiliation = pick(list, 0);
        ((RadioButton) affiliation.binding.radioGroup.getChildAt(0)).setChecked(true);
        affiliation.binding.requestButton.performClick();
        successButton();
        // Rotation is simulated by recreating the activity while the confirmation dialog is
        // showing.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // successButton waits for the restored dialog; its root view still shows the confirmed
        // location's name.
        assertEquals("Corner Cafe", ((TextView) successButton().getRootView().findViewById(R.id.business_name_text)).getText().toString());
    }

    /** Turning the device on a first business's categories keeps both screens' skip choice: Cancel
     *  with nothing chosen still returns to the search, which still can't be skipped. */
    @Test
    public void turningTheDeviceKeepsTheSkipChoice() throws Exception {
        BusinessSelectionFragment fragment = search("Harbor", true);
        RecyclerView list = fragment.binding.searchLayout.businessList;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        pick(list, 1);
        // Recreates the activity while the categories screen of a first business is showing.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AffiliationSelectionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        BusinessSelectionFragment search = (BusinessSelectionFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The search screen's skip button is still hidden, so the first-business choice survived
        // recreation.
        assertEquals(View.INVISIBLE, search.binding.searchLayout.skipButton.getVisibility());
    }

    /** Back from a location's categories returns to the search; Back there leaves the screen. */
    @Test
    public void backReturnsToTheSearchThenLeaves() throws Exception {
        BusinessSelectionFragment fragment = search("Harbor");
        RecyclerView list = fragment.binding.searchLayout.businessList;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        pick(list, 0);
        // The first Back pops the categories screen and leaves the search fragment in the
        // container.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BusinessSelectionFragment);
        // The second Back has nothing left to pop, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Asking again where one already has an entry (409) shows the error dialog; its OK leaves. */
    @Test
    public void requestWhereOneIsKnownShowsTheConflict() throws Exception {
        // Without storeEntries the app does not know of the user's existing entry at loc-1, so
        // that location can be requested again.
        BusinessSelectionFragment fragment = search("Harbor");
        RecyclerView list = fragment.binding.searchLayout.businessList;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        AffiliationSelectionFragment affiliation = pick(list, 0);
        ((RadioButton) affiliation.binding.radioGroup.getChildAt(0)).setChecked(true);
        affiliation.binding.requestButton.performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog conflict = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The backend's conflict is shown as the generic error message.
        assertEquals("Something went wrong. Please try again.",
                ((TextView) conflict.findViewById(android.R.id.message)).getText().toString());
        // The earlier approval for loc-1 is unchanged.
        assertEquals("APPROVED", server.authorizationStatus("person-1", "loc-1"));
        ((androidx.appcompat.app.AlertDialog) conflict).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
