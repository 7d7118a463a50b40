/*
 * Exercises the Profile tab through ProfileScreen, whose home and profile fields the tests use,
 * against a back end that is started and signed into before each test. Server-side setup, such as
 * an authorization status or a cleared primary location, happens before the ProfileScreen is
 * built, so the first load already sees it. The tests read the bound views, click buttons and
 * check the next started intent, and write or clear the stored notification to switch the bell
 * icon. They also return a chooser result so the crash log gets deleted, and after logging out
 * they launch the splash screen to confirm that sign-in is asked for again.
 */
package app.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.prefs.AuthPrefs;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;
import app.ui.binding.UserDetailBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.oauth.OAuthActivity;
import com.elsavo.experience.ui.splash.SplashActivity;
import com.elsavo.sdk.common.models.general.Notification;
import com.elsavo.sdk.common.models.onescreen.response.Person;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private BackendServer server;
    /**
     * The signed-in person; its id keys the server-side changes the tests make.
     */
    private Person person;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        person = Backend.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the resource id the view's drawable was created from, so an icon can be compared
     * with R.drawable constants.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The screen a tap starts, after those the home screen started on its own. */
    private static Intent started(ProfileScreen screen, View button) {
        while (shadowOf(screen.home).getNextStartedActivity() != null) ;
        // Intents started before the tap were drained just above, so the intent read after the tap
        // is the one the tap started; null means the tap started nothing.
        button.performClick();
        return shadowOf(screen.home).getNextStartedActivity();
    }

    /** The Profile tab shows the person, the primary property, the version, the minors and each entry with its status. */
    @Test
    public void profileShowsThePersonMinorsAndEntries() {
        // Set before the screen is built, so the first load reports this entry as pending.
        server.setAuthorizationStatus(person.getId(), "loc-1", "PENDING");
        ProfileFragment profile = new ProfileScreen().profile;

        UserDetailBinding user = profile.binding.userDetail;
        assertEquals(person.getFullName(), user.nameText.getText().toString());
        assertEquals("JL", user.initialsText.getText().toString());
        assertEquals("100 Peachtree Tower\n100 Peachtree St NW", user.addressText.getText().toString());
        assertEquals("Endpoint App Version 4.19.0.3", profile.binding.versionDetails.versionLabel.getText() + " "
                + profile.binding.versionDetails.versionValue.getText());
        assertEquals(List.of("Avery Lee"), ProfileScreen.rows(profile.binding.minorRecyclerLayout.recyclerView, R.id.name_text));
        RecyclerView entries = profile.binding.authorizedEntryLayout.recyclerView;
        assertEquals(List.of("Harbor Analytics - Suite 1200", "100 Peachtree Tower"),
                ProfileScreen.rows(entries, R.id.authorize_entry_list_item));
        // Only one entry was set to pending, so the two rows show different icons, one per status.
        assertEquals(R.drawable.ic_entry_pending, drawableOf(entries.getChildAt(0).findViewById(R.id.iv_authorize_entry)));
        assertEquals(R.drawable.ic_entry_approved, drawableOf(entries.getChildAt(1).findViewById(R.id.iv_authorize_entry)));
    }

    /** "Request access" opens the business selection. */
    @Test
    public void addBusinessOpensTheBusinessSelection() {
        ProfileScreen screen = new ProfileScreen();
        Intent next = started(screen, screen.profile.binding.authorizedEntryLayout.actionButton);
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BUSINESS_SELECTION", next.getStringExtra("title_webview"));
    }

    /** With no primary property the badge's dialog offers "None" first; the property picked and saved becomes the primary one. */
    @Test
    public void primaryPropertyDialogSavesThePick() {
        // Clearing the primary location before the screen is built makes the address read "None".
        server.setPrimaryLocation(person.getId(), null);
        ProfileScreen screen = new ProfileScreen();
        UserDetailBinding user = screen.profile.binding.userDetail;
        assertEquals("None", user.addressText.getText().toString());

        user.badgeView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        MaterialAutoCompleteTextView field = dialog.findViewById(R.id.location_field);
        assertEquals("None", field.getText().toString());
        // The popup is never opened; the item listener is called the way a pick would call it,
        // with null parent and view, so only the position and id reach it.
        field.getOnItemClickListener().onItemClick(null, null, 1, 1); // the option after "None": 100 Peachtree Tower
        // The positive button saves the pick to the server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // First waits until the server reports loc-3 as primary, then until the address on screen
        // starts with that property's name.
        ProfileScreen.settle(() -> "loc-3".equals(server.primaryLocationId(person.getId())));
        // Home reads the entries again, and the profile shows the new primary property.
        ProfileScreen.settle(() -> user.addressText.getText().toString().startsWith("100 Peachtree Tower"));
    }

    /** The bell is red while a stored notification waits, plain once none does. */
    @Test
    public void bellShowsAWaitingNotification() {
        ProfileFragment profile = new ProfileScreen().profile;
        ImageView bell = profile.binding.requestToolbar.requestBellAction;
        assertEquals(View.VISIBLE, bell.getVisibility());

        // an in-app notification without a user name is one Home leaves stored
        Notification waiting = new Gson().fromJson("{\"inAppNotification\":true,\"pushCategory\":\"person_auth_status\"}", Notification.class);
        // The bell changes only after the main looper runs, so each write and each clear below is
        // followed by idle().
        new PreferenceLiveData<Notification>("pref_ola_app_notification_for_sp").writePreference(waiting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.red_notification_bell_vector, drawableOf(bell));

        new PreferenceLiveData<Notification>("pref_ola_app_notification_for_sp").clearPreference();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.vector_bell, drawableOf(bell));
    }

    /** "Send crash log" mails the stored stack trace to support and deletes it afterwards. */
    @Test
    public void crashLogIsMailedToSupportThenDeleted() throws Exception {
        ProfileScreen screen = new ProfileScreen();
        // getFileStreamPath points into the app's files directory; the log is written there before
        // the tap so that there is something to send.
        File trace = screen.home.getFileStreamPath("stack.trace");
        Files.writeString(trace.toPath(), "java.lang.IllegalStateException: test");

        // The tap starts a chooser for a result, and the mail intent it wraps carries the support
        // address, the subject and the log as a stream.
        screen.profile.binding.digitalCredentialLayout.messageText.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen.home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent mail = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{screen.home.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Error Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
        // The log is kept until a result comes back for the chooser.
        assertTrue(trace.exists());

        // Returning RESULT_OK for the chooser's request and idling the looper leads to the file
        // being deleted.
        shadowOf(screen.home).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(trace.exists());
    }

    /** "Log out" clears the session and opens the sign-in screen; the next launch asks to sign in again. */
    @Test
    public void logoutClearsTheSessionAndOpensSignIn() {
        ProfileScreen screen = new ProfileScreen();
        Intent next = started(screen, screen.profile.binding.getRoot().findViewById(R.id.logout_button));
        assertEquals(OAuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sign_out_clear_session", false));
        // Sign-out removes the stored login response and turns off Firebase Messaging auto-init.
        assertNull(AuthPrefs.AuthPrefsStore.getLoginResponse());
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled());

        // A fresh launch through the splash screen must go to OAuthActivity, which shows that the
        // cleared session stays cleared on the next start.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(OAuthActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
