/*
 * Decides where a tap on the notification dialog leads, based on its auth status. For
 * "post_auth_status" it opens the post detail screen with the post and community ids taken from
 * the dialog. For any other status it launches the home screen through EnvironmentUrls, with
 * "Authorization" as the webview title. Both paths first clear the same notification preference.
 */
package app.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.personauth.activities.PostDetailToDoActivity;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.env.switcher.EnvironmentUrls;

import java.util.LinkedHashMap;

public final class AuthStatusClickListener implements View.OnClickListener {
    public final NotificationDialogFragment owner;

    public AuthStatusClickListener(NotificationDialogFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        NotificationDialogFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (Intrinsics.areEqual(owner.authStatus, "post_auth_status")) {
            new PreferenceLiveData("pref_ola_app_notification_for_sp").clearPreference();
            Intent intent =
                    new Intent(owner.requireActivity(), PostDetailToDoActivity.class);
            // The ids are read from the dialog fragment's fields at click time.
            intent.putExtra("post_id", owner.postId);
            intent.putExtra("community_id", owner.communityId);
            owner.dismiss();
            owner.startActivity(intent);
            owner.dismiss();
            // Returning here stops the home launch below from also running.
            return;
        }
        new PreferenceLiveData("pref_ola_app_notification_for_sp").clearPreference();
        EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("title_webview", "Authorization");
        Context requireContext = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // This path does not dismiss the dialog itself, unlike the post path.
        EnvironmentUrls.Companion.startActivity(requireContext, new HomeActivity(), linkedHashMap, 268468224,
                null);
    }
}
