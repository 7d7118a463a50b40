/*
 * Routes the profile's mobile ID button by the fragment's titleHidden value: true opens the
 * activation screen with the title_hid extra, anything else opens the permission screen, and each
 * path then logs a click event whose name tells which screen was chosen.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.analytics.EventLogger;

import com.elsavo.experience.ui.hid.HIDActivationActivity;
import com.elsavo.experience.ui.hid.HIDPermissionActivity;

public final class HidActivationClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public HidActivationClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        EventLogger logger;
        String event;
        // A null titleHidden counts as not activated and leads to the permission screen.
        if (Boolean.TRUE.equals(fragment.titleHidden)) {
            Intent intent = new Intent(fragment.requireContext(), HIDActivationActivity.class);
            // The extra is set to true on this path only; the permission screen is started with no
            // extras at all.
            intent.putExtra("title_hid", true);
            fragment.startActivity(intent);
            logger = new EventLogger();
            event = "VIEW_MOBILE_ID_BUTTON_CLICK";
        } else {
            fragment.startActivity(new Intent(fragment.requireContext(), HIDPermissionActivity.class));
            logger = new EventLogger();
            event = "ACTIVATE_MOBILE_ID_BUTTON_CLICK";
        }
        logger.logEvent(event);
    }
}
