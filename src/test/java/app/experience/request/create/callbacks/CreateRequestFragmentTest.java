/*
 * Exercises the work-order request form in CreateWoRequestActivity under Robolectric, against a
 * test back end that each test starts and stops. open builds the activity, takes its first
 * fragment, marks the network up and waits until four request types are listed. The tests then
 * pick a type and sub-type by their visible labels, type a description, attach or remove photos
 * through the camera, gallery and preview screens, change the location and submit. Results from
 * other screens are fed back with receiveResult, and the server's stored work orders and
 * attachments confirm what was sent.
 */
package app.experience.request.create.callbacks;

import static app.request.list.RequestListFragmentTest.texts;
import static app.request.list.RequestListFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.util.Map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.experience.ui.request.create.CreateWoRequestActivity;
import com.elsavo.experience.ui.request.success.RequestConfirmationActivity;
import com.elsavo.sdk.common.models.experience.response.wodetails.ServiceRequestDetail;
import com.google.android.material.chip.ChipGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.testing.Backend;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CreateRequestFragmentTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        Backend.signInV4(server);
        // FileProvider keeps each authority's roots from the first test in this JVM; this test's files lie elsewhere
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a static field, so get(null) reads it without an instance; clearing the map
        // makes FileProvider build its roots again from this test's context.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Runs everything queued on the main looper, so clicks, dialogs and activity results take
     * effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals the label
     * exactly; returns null when nothing matches, including on an empty group.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void tap(View root, String text) {
        // The tree is measured and laid out in a 2000 by 4000 box first, so list rows and chips
        // exist as children before the search.
        root.measure(0, 0);
        root.layout(0, 0, 2000, 4000);
        View view = withText(root, text);
        assertNotNull(texts(root, new ArrayList<>()).toString(), view);
        // a tap on the row or chip reaches its own listener or its parent's
        while (!view.isClickable() && view.getParent() instanceof View && view != root) view = (View) view.getParent();
        // If no ancestor up to root is clickable, the loop stops at root and the click goes to
        // root itself.
        view.performClick();
        idle();
    }

    /**
     * Kept in a field so a test can reach the activity and drive pause and resume after open
     * returns.
     */
    private ActivityController<CreateWoRequestActivity> controller;

    private CreateRequestFragment open() throws Exception {
        controller = Robolectric.buildActivity(CreateWoRequestActivity.class).setup();
        idle();
        // Takes the form to be the first fragment the activity's fragment manager holds.
        CreateRequestFragment fragment = (CreateRequestFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The network state is set true by hand so the fragment behaves as online before the type
        // list is awaited.
        fragment.getConnectivityViewModel().getNetworkState().setValue(true);
        RecyclerView types = fragment.binding.requestRecyclerView;
        // Waiting until the adapter holds all four types keeps tap from searching labels before
        // they are bound.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        return fragment;
    }

    /** The camera app, as the system offers it to the app's capture intent. */
    private static void installCamera(Activity activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "camera";
        info.activityInfo.name = "Camera";
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE lets the capture intent resolve;
        // without it, as in takePhotoWithNoCameraAppStartsNothing, no camera activity is started.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
    }

    @Test
    public void submitsTheChosenSubTypeDescriptionAndPhotoThenConfirms() throws Exception {
        CreateRequestFragment fragment = open();
        Activity activity = controller.get();
        // The form starts on the signed-in user's current location, shown as three parts joined by
        // " - ".
        assertEquals("Tower - 12 - 1200", fragment.binding.currentLocationLayout.locationText.getText().toString());
        assertTrue(fragment.binding.currentLocationLayout.submittedByText.getText().toString().contains("Jordan"));

        // Tapping a type reveals the chip group of its sub-types, which the visibility check
        // confirms before a chip is tapped.
        tap(fragment.binding.requestRecyclerView, "HVAC");
        ChipGroup chips = fragment.binding.chipGroup;
        assertEquals(View.VISIBLE, chips.getVisibility());
        tap(chips, "Too cold");
        fragment.binding.descriptionLayout.descriptionEditText.setText("No heat in the corner office.");

        // Take Photo: the camera permission is granted, the camera writes the picture and returns
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        installCamera(activity);
        // The add button opens a chooser dialog; position 0 is Take Photo, so the item click at 0
        // starts the capture intent checked below.
        fragment.binding.imageAttachmentView.addImageButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The test writes a 40 by 30 JPEG to the path the fragment chose for the capture, playing
        // the camera's part; the result below carries no data, so the fragment has to read this
        // file.
        try (FileOutputStream out = new FileOutputStream(fragment.imageFilePath)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        // One item in the attachment adapter shows the returned photo was added to the form.
        assertEquals(1, fragment.binding.imageAttachmentView.attachmentRecyclerview.getAdapter().getItemCount());

        fragment.binding.submitButton.performClick();
        // Submitting reaches the server before the confirmation starts, so the test polls until a
        // started-for-result activity is queued.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent confirmation = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RequestConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        ServiceRequestDetail created = null;
        // The loop keeps the last work order with this description; if none was stored, created
        // stays null and the next assertion throws.
        for (ServiceRequestDetail d : server.workOrders()) if ("No heat in the corner office.".equals(d.getDescription())) created = d;
        // The stored type description joins the type and the chosen sub-type with " - ", and the
        // suite comes from the starting location.
        assertEquals("HVAC - Too cold", created.getRequestTypeDescription());
        assertEquals("1200", created.getSuite());
        assertEquals(1, server.attachments(created.getWorkOrderRefNum()).size());

        // "View request" on the confirmation hands the new request's reference back
        shadowOf(activity).receiveResult(confirmation, 600, null);
        idle();
        // The result code the confirmation answered with comes back unchanged as this activity's
        // own result, and the activity finishes.
        assertEquals(600, shadowOf(activity).getResultCode());
        assertEquals(created.getWorkOrderRefNum(), shadowOf(activity).getResultIntent().getStringExtra("WORKORDER_REF_KEY"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGalleryPhotoCanBeDeletedAndTheChosenLocationIsSent() throws Exception {
        CreateRequestFragment fragment = open();
        Activity activity = controller.get();
        tap(fragment.binding.requestRecyclerView, "Plumbing");
        tap(fragment.binding.chipGroup, "Leak");
        fragment.binding.descriptionLayout.descriptionEditText.setText("Drip under the sink.");

        // Choose From Library: the picker hands back a picture of the device's
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        // The pick intent must match this action and data for the ResolveInfo to answer it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        // The picture lives in the app's cache directory and is handed back to the form as a file
        // Uri.
        File picture = new File(activity.getCacheDir(), "sink.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        fragment.binding.imageAttachmentView.addImageButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        // The first entry of getImagesUri is read as a file path; a non-zero length shows the
        // fragment has a written file for the attachment.
        File copy = new File(fragment.getImagesUri().get(0));
        assertTrue(copy.length() > 0);

        // the thumbnail opens the preview, whose trash button removes the picture
        RecyclerView thumbnails = fragment.binding.imageAttachmentView.attachmentRecyclerview;
        thumbnails.measure(0, 0);
        // A layout pass creates the thumbnail views that withClick searches.
        thumbnails.layout(0, 0, 2000, 400);
        withClick(thumbnails).performClick();
        // The thumbnail tap starts the preview for a result; its intent is replayed into a real
        // PreviewActivity so the trash button can be pressed.
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        com.elsavo.experience.ui.request.create.PreviewActivity previewActivity =
                Robolectric.buildActivity(com.elsavo.experience.ui.request.create.PreviewActivity.class, preview).setup().get();
        previewActivity.findViewById(com.angussystems.connect100peachtree.R.id.trash).performClick();
        // The preview's own result code and intent are handed back to the form exactly as it set
        // them.
        shadowOf(activity).receiveResult(preview, shadowOf(previewActivity).getResultCode(), shadowOf(previewActivity).getResultIntent());
        idle();
        assertEquals(0, thumbnails.getAdapter().getItemCount());
        // Deleting the picture also removes that file from disk.
        assertFalse(copy.exists());

        // Change location: the location screen answers with the suite picked there
        fragment.binding.currentLocationLayout.locationButton.performClick();
        Intent change = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Pausing before the result and resuming after follows the order Android uses when a
        // started screen returns: onActivityResult runs before onResume.
        controller.pause();
        shadowOf(activity).receiveResult(change, Activity.RESULT_OK, new Intent()
                .putExtra("suite_location_ref_number", "STE-1400")
                .putExtra("suite_location_name", "<b>Tower</b> - <b>14</b> - <b>1400</b>"));
        controller.resume();
        idle();
        // The name extra carries HTML bold tags, and the label shows the text without them.
        assertEquals("Tower - 14 - 1400", fragment.binding.currentLocationLayout.locationText.getText().toString());

        fragment.binding.submitButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ServiceRequestDetail created = null;
        for (ServiceRequestDetail d : server.workOrders()) if ("Drip under the sink.".equals(d.getDescription())) created = d;
        // The suite sent is the one picked on the location screen, and no attachment remains after
        // the delete.
        assertEquals("1400", created.getSuite());
        assertEquals(0, server.attachments(created.getWorkOrderRefNum()).size());
    }

    /** Take Photo on a device with no camera app leaves the form open and starts nothing. */
    @Test
    public void takePhotoWithNoCameraAppStartsNothing() throws Exception {
        CreateRequestFragment fragment = open();
        Activity activity = controller.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment.binding.imageAttachmentView.addImageButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        // Without a registered camera activity nothing is started for a result, and the form stays
        // open.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    /** The innermost view that takes a tap. */
    private static View withClick(View v) {
        // Children are searched before the view itself, so the deepest view with a click listener
        // wins, first in child order; a group is returned only when none of its descendants has a
        // listener.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withClick(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return v.hasOnClickListeners() ? v : null;
    }

    @Test
    public void submitWithoutTypeOrDescriptionShowsBothErrorsAndTypingHidesTheDescriptionOne() throws Exception {
        CreateRequestFragment fragment = open();
        fragment.binding.submitButton.performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.descriptionLayout.descriptionErrorText.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.errorTypeText.getVisibility());
        // The count of work orders the test back end holds stays at three, so the rejected submit
        // posted nothing.
        assertEquals(3, server.workOrders().size());
        fragment.binding.descriptionLayout.descriptionEditText.setText("No heat.");
        // Typing alone hides the description error, with no second submit; the type error is not
        // checked again.
        assertEquals(View.GONE, fragment.binding.descriptionLayout.descriptionErrorText.getVisibility());
    }
}
