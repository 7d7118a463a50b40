/*
 * Profile click handler that logs the add-authorized-entry analytics event and opens the
 * navigation screen at the business selection page.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.utils.enums.NAVIGATION;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.EventLogger;
import app.env.switcher.EnvironmentUrls;

public final class BusinessSelectionClickListener implements View.OnClickListener {
   public final ProfileFragment fragment;

   @Override
   public final void onClick(View view) {
      ProfileFragment fragment = this.fragment;
      (new EventLogger()).logEvent("ADD_AUTHORIZED_ENTRY_BUTTON_PROFILE");
      Map<String, String> map = new LinkedHashMap<>();
      map.put("title_webview", NAVIGATION.BUSINESS_SELECTION.name());
      Context context = fragment.getContext();
      // getContext returns null once the fragment is detached; in that case nothing is launched.
      if (context != null) {
         EnvironmentUrls.Companion.startActivity(context, new NavigationActivity(), map);
      }
   }

   public BusinessSelectionClickListener(ProfileFragment fragment) {
      this.fragment = fragment;
   }
}
