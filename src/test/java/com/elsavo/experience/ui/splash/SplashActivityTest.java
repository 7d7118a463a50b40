/*
 * Checks that launching SplashActivity with a launcher intent, on Robolectric's fresh app state,
 * starts OAuthActivity next.
 */
package com.elsavo.experience.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsavo.experience.ui.oauth.OAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallOpensSignIn() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // If nothing was started, getNextStartedActivity returns null and the next line fails with
        // a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OAuthActivity.class.getName(), next.getComponent().getClassName());
    }
}
