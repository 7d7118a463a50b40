/*
 * Exercises the post review screen under Robolectric against a local back end, which is started
 * and signed into before each test. open launches the activity with a post id and a community id,
 * marks the network as up, and waits until the shared OkHttp client has no running calls. That way
 * the first load has finished before a test acts. Tests then approve or decline through the
 * screen's buttons and the decline dialog, or change a post's status directly with call. They
 * check the server's stored status, decline reason and request log, in some cases after the
 * activity is recreated.
 */
package app.approvals.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.auth.prefs.AuthPrefs;
import app.network.client.OkHttpSingleton;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.personauth.activities.PostDetailToDoActivity;
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PostDetailFragmentTest {
    private BackendServer server;
    private ActivityController<PostDetailToDoActivity> controller;
    /**
     * Reassigned after recreate so isFinishing is read from the current instance, not the
     * destroyed one.
     */
    private PostDetailToDoActivity activity;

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
     * Polls at most 1000 rounds of main-looper idle plus a 10 ms sleep, then idles once more and
     * asserts, failing the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * True when the app's shared OkHttp client has no call in flight.
     */
    private static boolean settled() {
        return OkHttpSingleton.INSTANCE.getInstance().dispatcher().runningCallsCount() == 0;
    }

    /**
     * Uses comm-1 as the community unless a test names another.
     */
    private PostDetailFragment open(String postId) throws Exception {
        return open(postId, "comm-1");
    }

    private PostDetailFragment open(String postId, String communityId) throws Exception {
        Intent intent = new Intent().putExtra("post_id", postId).putExtra("community_id", communityId);
        controller = Robolectric.buildActivity(PostDetailToDoActivity.class, intent).setup();
        activity = controller.get();
        // Marks the network as up for this activity before the fragment is fetched and its calls
        // are awaited.
        Backend.networkUp(activity);
        PostDetailFragment fragment = (PostDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(PostDetailFragmentTest::settled);
        return fragment;
    }

    /**
     * Returns the status the server holds for the post, or null when no review post has that id.
     */
    private String status(String postId) {
        for (BusinessPost p : server.reviewPosts()) if (postId.equals(p.getPost().getPostId())) return p.getStatus();
        return null;
    }

    /**
     * Counts GET requests on this post's review path, so a retry can be required to add exactly
     * one fetch.
     */
    private long fetches(String postId) {
        return server.requests().stream().filter(r -> r.startsWith("GET /ola/contents/review/posts/" + postId)).count();
    }

    /**
     * Posts straight to the back end with the current access token, bypassing the screen, and
     * returns the body text after closing the response.
     */
    private String call(Request.Builder request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request
                .header("Authorization", "Bearer " + AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token()).build()).execute()) {
            return response.body().string();
        }
    }

    /** The post shows its title, dates and image; Approve approves it and closes the screen. */
    @Test
    public void showsThePostAndApprovesIt() throws Exception {
        PostDetailFragment fragment = open("post-10");
        waitFor(() -> "Coffee tasting in the lobby".equals(fragment.binding.layoutPostDetailFragment.postTitle.getText().toString()));
        assertTrue(fragment.binding.layoutPostDetailFragment.postPublishDate.getText().toString().startsWith("Published Mar 10, 2025"));
        assertEquals(View.VISIBLE, fragment.binding.layoutPostDetailFragment.postUnpublishDate.getVisibility());
        assertEquals(1, fragment.binding.layoutPostDetailFragment.postCarouselPager.getAdapter().getCount());
        // getGlobalVisibleRect returns true only when part of the view is visible, so this proves
        // the button is showing, not merely present.
        assertTrue(fragment.binding.primaryButton.getGlobalVisibleRect(new Rect()));
        assertTrue(fragment.binding.secondaryButton.getGlobalVisibleRect(new Rect()));
        fragment.binding.primaryButton.performClick();
        // Both must hold: the server has the approval and the screen is closing.
        waitFor(() -> "APPROVED".equals(status("post-10")) && activity.isFinishing());
    }

    /** Decline asks for a reason (Submit waits for one) and sends it with DECLINED. */
    @Test
    public void declinesThePostWithAReason() throws Exception {
        PostDetailFragment fragment = open("post-11");
        fragment.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is found by its tag, which is the class's full name.
        DeclinePostDialog dialog = (DeclinePostDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("com.elsavo.experience.ui.personauth.fragments.DeclinePostDialog");
        View submit = dialog.requireView().findViewById(R.id.btn_submit);
        // Submit stays disabled until a reason is typed.
        assertFalse(submit.isEnabled());
        ((EditText) dialog.requireView().findViewById(R.id.et_decline_reason)).setText("Off topic");
        submit.performClick();
        waitFor(() -> "DECLINED".equals(status("post-11")) && activity.isFinishing());
        assertEquals("Off topic", server.decisionReason("post-11"));
    }

    /** After turning the device the post's title still shows and Approve still approves it. */
    @Test
    public void turningTheDeviceKeepsThePost() throws Exception {
        open("post-10");
        // Rebuilds the activity as a rotation would; the fragment must be fetched again from the
        // new activity.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        PostDetailFragment fragment = (PostDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> "Coffee tasting in the lobby".equals(fragment.binding.layoutPostDetailFragment.postTitle.getText().toString()));
        fragment.binding.primaryButton.performClick();
        waitFor(() -> "APPROVED".equals(status("post-10")) && activity.isFinishing());
    }

    /** After turning the device the decline dialog is still shown, and Submit still declines the post. */
    @Test
    public void turningTheDeviceKeepsTheDeclineDialog() throws Exception {
        open("post-11").binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating while the dialog is open checks that the fragment manager restores it under
        // the same tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        DeclinePostDialog dialog = (DeclinePostDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("com.elsavo.experience.ui.personauth.fragments.DeclinePostDialog");
        assertTrue(dialog.requireDialog().isShowing());
        ((EditText) dialog.requireView().findViewById(R.id.et_decline_reason)).setText("Off topic");
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "DECLINED".equals(status("post-11")) && activity.isFinishing());
        assertEquals("Off topic", server.decisionReason("post-11"));
    }

    /** A decline that fails (the post was decided meanwhile, 409) shows the error; after OK the
     *  dialog can be submitted or cancelled again and no longer shows progress. */
    @Test
    public void failedDeclineCanBeRetriedOrCancelled() throws Exception {
        PostDetailFragment fragment = open("post-11");
        // Approves post-11 on the server while the screen still shows it as pending, so the later
        // decline fails.
        call(new Request.Builder().url(server.baseUrl() + "ola/contents/review/posts/post-11/update-status").post(RequestBody.create(
                "{\"communityId\":\"comm-1\",\"status\":\"APPROVED\",\"reason\":\"\"}", MediaType.get("application/json"))));
        fragment.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeclinePostDialog dialog = (DeclinePostDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("com.elsavo.experience.ui.personauth.fragments.DeclinePostDialog");
        ((EditText) dialog.requireView().findViewById(R.id.et_decline_reason)).setText("Off topic");
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        // The error appears as an AlertDialog; waiting for settled as well makes sure the failed
        // call has finished.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && settled());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the error is dismissed, the dialog must be usable again: both buttons enabled and
        // the progress bar hidden.
        assertTrue(dialog.requireView().findViewById(R.id.btn_submit).isEnabled());
        assertTrue(dialog.requireView().findViewById(R.id.btn_cancel).isEnabled());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.progress_bar).getVisibility());
        // The failed decline left the earlier approval in place.
        assertEquals("APPROVED", status("post-11"));
    }

    /** A post decided meanwhile (409) shows the unavailable view; after a failed load, Retry loads
     *  the post again and does not approve it. */
    @Test
    public void unavailablePostAndRetry() throws Exception {
        // Decides post-11 before the screen opens, so the first load already finds it unavailable.
        call(new Request.Builder().url(server.baseUrl() + "ola/contents/review/posts/post-11/update-status").post(RequestBody.create(
                "{\"communityId\":\"comm-1\",\"status\":\"APPROVED\",\"reason\":\"\"}", MediaType.get("application/json"))));
        PostDetailFragment gone = open("post-11");
        assertEquals(View.VISIBLE, gone.binding.layoutPostDetailFragment.postUnavailable.getVisibility());
        assertEquals(View.GONE, gone.binding.layoutPostDetailFragment.postContent.getVisibility());

        // This second open replaces controller and activity with a new screen.
        PostDetailFragment fragment = open("post-10", "comm-9"); // not found there (404)
        // connected is the fragment's own flag; waiting on it makes sure the fragment has seen the
        // network before the pause and resume.
        waitFor(() -> fragment.connected && settled());
        controller.pause().resume();
        waitFor(() -> fragment.binding.someErrorLayout.getVisibility() == View.VISIBLE && settled());
        // Records the count before Retry so exactly one more GET can be required.
        long fetches = fetches("post-10");
        fragment.binding.someError.retryButton.performClick();
        waitFor(() -> fetches("post-10") == fetches + 1 && settled());
        // Retry must only reload: no update-status request for post-10, and its status stays
        // PENDING.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("post-10/update-status")));
        assertEquals("PENDING", status("post-10"));
    }
}
