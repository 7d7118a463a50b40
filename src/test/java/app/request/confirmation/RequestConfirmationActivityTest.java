/*
 * Checks that each of the confirmation's three buttons sets its own result code and finishes the
 * activity.
 */
package app.request.confirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elsavo.experience.ui.request.success.RequestConfirmationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestConfirmationActivityTest {

    /** Create another (300), home (500) and view the request (600), each closing the confirmation. */
    @Test
    public void eachButtonAnswersItsChoice() {
        // codes[i] goes with the button picked below: index 0 is primary, 1 is secondary and 2 is
        // tertiary.
        int[] codes = {300, 500, 600};
        for (int i = 0; i < 3; i++) {
            // Builds a fresh activity each round, because a click finishes the one before.
            RequestConfirmationActivity activity = Robolectric.buildActivity(RequestConfirmationActivity.class).setup().get();
            (i == 0 ? activity.binding.primaryButton : i == 1 ? activity.binding.secondaryButton : activity.binding.tertiaryButton).performClick();
            assertEquals(codes[i], shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }
}
