/*
 * Runs HIDActivationActivity against a started BackendServer and clears the OrigoLorvoTorImpl
 * invitation list before and after each test, so the invitation added here does not carry into
 * other tests. The test types activation codes into the fragment's input and checks how the input
 * regroups them. It then presses Activate and checks the error text or the success dialog, the key
 * registered through the application's OrigoKeysApiFactory, and the result the activity finishes
 * with.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.testing.Backend;
import app.ui.binding.SuccessBinding;
import app.ui.dialog.HidSuccessDialog;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.hid.HIDActivationActivity;
import com.hid.origo.OrigoKeysApiFactory;
import com.hid.origo.OrigoLorvoTorImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HidActivationFragmentTest {
    private BackendServer server;

    @Before
    public void start() {
        server = Backend.start();
        OrigoLorvoTorImpl.clearInvitations();
    }

    @After
    public void stop() {
        server.stop();
        OrigoLorvoTorImpl.clearInvitations();
    }

    /** The typed code is grouped as an invitation code; an unknown code shows the retry error, the invited one
     *  sets up the endpoint with its key, shows the success dialog, and its OK ends the activation. */
    @Test
    public void invitationCodeActivatesMobileKeys() throws Exception {
        OrigoLorvoTorImpl.addInvitation("ABCD-1234-EFGH-5678", "Front door", "Tower A");
        HIDActivationActivity activity = Robolectric.buildActivity(HIDActivationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HidActivationFragment fragment = (HidActivationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Eight lowercase characters come back in upper case, in groups of four with a dash after
        // each full group: wxyz1234 becomes WXYZ-1234-.
        fragment.binding.viewActivationCode.codeInput.setText("wxyz1234");
        assertEquals("WXYZ-1234-", fragment.binding.viewActivationCode.codeInput.getText().toString());
        fragment.binding.viewActivationCode.activateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // WXYZ-1234- matches no added invitation, so activation fails and the retry error shows.
        assertEquals(View.VISIBLE, fragment.binding.viewActivationCode.errorTxt.getVisibility());
        assertEquals(activity.getString(R.string.error_setup_failed_retry), fragment.binding.viewActivationCode.errorTxt.getText().toString());

        fragment.binding.viewActivationCode.codeInput.setText("abcd1234efgh5678");
        // Sixteen characters become four dashed groups with no trailing dash, which matches the
        // invitation added above.
        assertEquals("ABCD-1234-EFGH-5678", fragment.binding.viewActivationCode.codeInput.getText().toString());
        fragment.binding.viewActivationCode.activateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The success dialog is looked up by its fragment tag. The first key now listed carries
        // the name given in the invitation.
        HidSuccessDialog dialog = (HidSuccessDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("com.elsavo.experience.ui.home.dialog.affiliation.success");
        assertEquals("Front door", ((OrigoKeysApiFactory) activity.getApplication()).getLorvoTor().listLorvoTor().get(0).getName());

        ((SuccessBinding) dialog.binding).okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK in the success dialog finishes the activity with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
