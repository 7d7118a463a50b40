/*
 * Logs the add minor click and, when the fragment still has a context, opens the navigation
 * activity with title_webview set to the ADD_MINOR name, passing flags 0 and no second map.
 */
package app.home;

import android.content.Context;
import android.view.View;

import app.analytics.EventLogger;
import app.env.switcher.EnvironmentUrls;

import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.utils.enums.NAVIGATION;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OpenAddMinorClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public OpenAddMinorClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        new EventLogger().logEvent("ADD_MINOR_BUTTON_PROFILE");
        Map map = new LinkedHashMap<>();
        map.put("title_webview", NAVIGATION.ADD_MINOR.name());
        // getContext is used instead of requireContext, so a fragment without a context skips the
        // launch instead of throwing.
        Context context = fragment.getContext();
        if (context != null) {
            EnvironmentUrls.Companion.startActivity(context,
                    new NavigationActivity(), map, 0, null);
        }
    }
}
