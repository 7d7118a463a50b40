/*
 * Checks the scan screen end to end. It draws a QR code of a space code into a PNG, passes it to
 * ProcessCameraProvider.deliverFrame as a camera frame, and reads the backend's check-in answer
 * from the result views. Before each test the backend starts, the signed-in Person is kept, and
 * the camera permission is granted. After each test the screen is paused, stopped and destroyed,
 * and the backend stops. open() builds the screen and scan() opens and then scans. showCode() also
 * works on a screen that is already open, which the lifecycle, recreate, scan-again and offline
 * tests use. server.entries() is counted to check how many entries the backend recorded.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.sdk.common.models.onescreen.response.Person;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    private BackendServer server;
    /**
     * The signed-in person; its id goes into the scan intent and its full name appears in several
     * results.
     */
    private Person me;
    /**
     * Kept so that tearDown can end the lifecycle and tests can pause, recreate or reach the
     * current activity.
     */
    private org.robolectric.android.controller.ActivityController<NavigationActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // the camera stand-in keeps its bindings while the screen lives
        if (screen != null) screen.pause().stop().destroy();
        server.stop();
    }

    /** Opens the scan screen for the user, as Home's Scan does. */
    private void open() {
        // The id is the person being checked in, and "SCAN" selects the scan screen.
        Intent intent = new Intent().putExtra("title_webview", "SCAN").putExtra("pass_person_id_for_assessment", me.getId());
        screen = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the scan for the user, shows the camera a QR code of the space code, returns the result title. */
    private NavigationActivity scan(String spaceCode) throws Exception {
        open();
        NavigationActivity activity = screen.get();
        showCode(activity, spaceCode);
        return activity;
    }

    /** Shows the camera a QR code of the space code and waits for the result's message. */
    private void showCode(NavigationActivity activity, String spaceCode) throws Exception {
        // Each call uses a fresh temporary file, so codes shown one after another never share a
        // file.
        File png = File.createTempFile("qrcode", ".png");
        // Encodes the text as a 300x300 QR matrix. Each set module becomes an RGB 0 (black) pixel
        // and each clear one 0xffffff (white), read back from the PNG as a camera frame.
        BitMatrix code = new QRCodeWriter().encode(spaceCode, BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) picture.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        javax.imageio.ImageIO.write(picture, "png", png);
        // The frame must be taken exactly once, as the count of 1 asserts. The leave-and-return
        // and recreate tests check that this still holds.
        assertEquals(1, ProcessCameraProvider.deliverFrame(png));
        TextView message = activity.findViewById(R.id.invite_enter);
        // Waits up to about 10 s for invite_enter to get text, which marks a shown result. It does
        // not assert on timeout, so the assertions after it fail instead.
        for (int i = 0; i < 1000 && message.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private String text(NavigationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedSpaceCodeChecksTheUserIn() throws Exception {
        NavigationActivity activity = scan("SPACE-1200");
        assertEquals(activity.getString(R.string.text_message_successful), text(activity, R.id.pass_name));
        assertEquals("Harbor Analytics - Suite 1200", text(activity, R.id.invite_pass));
        // The check-in reached the backend once and was recorded as a success.
        assertEquals(1, server.entries().size());
        assertTrue(server.entries().get(0).isSuccess());
    }

    @Test
    public void aScanAfterLeavingAndReturningToTheScreenChecksTheUserInOnce() throws Exception {
        open();
        // Leaves and returns to the screen. The single entry asserted below shows that the later
        // scan checked in only once.
        screen.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        showCode(screen.get(), "SPACE-1200");
        assertEquals(screen.get().getString(R.string.text_message_successful), text(screen.get(), R.id.pass_name));
        assertEquals(1, server.entries().size());
    }

    @Test
    public void turningTheDeviceKeepsWhoIsBeingCheckedIn() throws Exception {
        open();
        // Rebuilds the activity; the later successful check-in shows that the person being checked
        // in was kept.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        showCode(screen.get(), "SPACE-1200");
        assertEquals(screen.get().getString(R.string.text_message_successful), text(screen.get(), R.id.pass_name));
        assertTrue(server.entries().get(0).isSuccess());
    }

    @Test
    public void aSpaceAskingForAScreeningRefusesAnUnscreenedUser() throws Exception {
        NavigationActivity activity = scan("SPACE-LOBBY");
        assertEquals(activity.getString(R.string.text_message_unsuccessful), text(activity, R.id.pass_name));
        assertEquals("100 Peachtree Tower", text(activity, R.id.invite_pass));
        assertEquals(activity.getString(R.string.text_message_assessment_incomplete), text(activity, R.id.company_name));
    }

    @Test
    public void scanAgainAfterAResultScansTheNextCodeWhichChecksTheUserOut() throws Exception {
        NavigationActivity activity = scan("SPACE-1200");
        ((TextView) activity.findViewById(R.id.invite_enter)).setText("");
        // Tapping the scanner message hides the result layout so that the next code can be
        // scanned.
        activity.findViewById(R.id.tv_scanner_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.root_layout).getVisibility());

        showCode(activity, "SPACE-1200");
        // Scanning the same space again checks the user out, so the backend now holds two entries.
        assertEquals(activity.getString(R.string.text_message_thank_you, me.getFullName()), text(activity, R.id.invite_enter));
        assertEquals(activity.getString(R.string.checkout_status_message), text(activity, R.id.invite_pass));
        assertEquals(2, server.entries().size());
    }

    @Test
    public void aSpaceAskingForAReservationRefusesTheUserWithout() throws Exception {
        NavigationActivity activity = scan("SPACE-FOCUS");
        assertEquals(activity.getString(R.string.reservation_denied_error), text(activity, R.id.pass_name));
        assertEquals(me.getFullName(), text(activity, R.id.invite_enter));
        assertEquals("Focus Room", text(activity, R.id.invite_pass));
    }

    @Test
    public void aCodeOfNoSpaceIsRefusedWithTheServersReason() throws Exception {
        NavigationActivity activity = scan("NOT-A-SPACE");
        assertEquals(activity.getString(R.string.text_message_unsuccessful), text(activity, R.id.pass_name));
        assertEquals(me.getFullName(), text(activity, R.id.invite_enter));
        assertEquals("This code is not a space of the building.", text(activity, R.id.company_name));
    }

    @Test
    public void aSpaceWhereTheUserIsNoLongerAuthorizedRefusesThem() throws Exception {
        // Sets this user's authorization at loc-1 to REVOKED before the scan.
        server.setAuthorizationStatus(me.getId(), "loc-1", "REVOKED");
        NavigationActivity activity = scan("SPACE-1200");
        assertEquals(activity.getString(R.string.text_message_not_authorized), text(activity, R.id.pass_name));
        assertEquals("Harbor Analytics - Suite 1200", text(activity, R.id.invite_pass));
    }

    @Test
    public void aCheckInThatCannotReachTheServerShowsTheError() throws Exception {
        open();
        // The backend stops after the screen has opened, so the check-in request fails and the
        // generic error texts show.
        server.stop();
        showCode(screen.get(), "SPACE-1200");
        assertEquals(screen.get().getString(R.string.generic_error_message_try_again), text(screen.get(), R.id.pass_name));
        assertEquals(screen.get().getString(R.string.generic_error_message_scan), text(screen.get(), R.id.invite_enter));
    }
}
