/*
 * Click handler for the home screen's camera button that starts NavigationActivity either at a
 * person selection page or directly at the scan. Nothing happens while scanning is disabled.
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

import kotlin.jvm.internal.Intrinsics;

public final class ScanNavigationClick implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public ScanNavigationClick(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        if (homeFragment.isScanEnabled) {
            Map map = new LinkedHashMap<>();
            new EventLogger().logEvent("CAMERA_BUTTON_HOME_SCREEN");
            NAVIGATION navigation;
            // With more than one person a selection page is shown before scanning
            if (homeFragment.personCount > 1) {
                // Example: with personCount 2 the MINOR_SELECTION page opens with navigate_to_page
                // set to SCAN; a count of 1 or 0 goes straight to SCAN.
                map.put("navigate_to_page", NAVIGATION.SCAN.name());
                navigation = NAVIGATION.MINOR_SELECTION;
            } else {
                // The person id is read from the view model's LiveData at click time;
                // String.valueOf turns a missing value into the text "null".
                map.put("pass_person_id_for_assessment", String.valueOf(homeFragment.getViewModel().personId.getValue()));
                navigation = NAVIGATION.SCAN;
            }
            // The title extra names the page being opened, so it differs between the two branches.
            map.put("title_webview", navigation.name());
            EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
            Context context = homeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            EnvironmentUrls.Companion.startActivity(context, new NavigationActivity(), map, 0, null);
        }
    }
}
