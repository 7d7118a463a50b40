/*
 * Launches the sign-in activity under Robolectric, clicks its login button and checks the captured
 * logs for the fallback-screen event, then pauses, stops and destroys the activity.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;

import com.elsavo.experience.ui.oauth.OAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void signInFallbackButtonLogsItsEvent() {
        ActivityController<OAuthActivity> controller = Robolectric.buildActivity(OAuthActivity.class).setup();
        controller.get().findViewById(com.angussystems.connect100peachtree.R.id.login_button).performClick();
        // The event counts as logged if any log line under the FA tag starts with this event name.
        assertTrue(ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(log -> log.msg.startsWith("Logging event: name=RETURN_TO_SIGN_IN_BTN_FALLBACK_SCREEN")));
        controller.pause().stop().destroy();
    }
}
