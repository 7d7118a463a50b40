/*
 * Signs the user out from the profile screen: it drops the Firebase installation and messaging
 * token, stops messaging auto-init, clears the stored session and the repository's cached
 * preferences, then starts the OAuth screen in a fresh task with sign_out_clear_session set to
 * true and logs the logout.
 */
package app.home;

import android.content.Context;
import android.view.View;

import app.analytics.EventLogger;
import app.auth.prefs.AuthPrefs;
import app.env.switcher.EnvironmentUrls;
import app.service.portal.AuthorizedEntriesViewModel;

import com.elsavo.experience.ui.oauth.OAuthActivity;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LogoutClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // The delete runs asynchronously with its completion listener called on the main thread,
        // and nothing after this call waits for it to finish.
        FirebaseInstallations.getInstance().delete()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, InstallationDeleteListener.INSTANCE);
        FirebaseMessaging.getInstance().deleteToken();
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        AuthorizedEntriesViewModel viewModel = fragment.getViewModel();
        AuthPrefs.prefs.clearSession();
        viewModel.repository.clearCachedPrefs();
        Map map = new LinkedHashMap<>();
        map.put("sign_out_clear_session", Boolean.TRUE);
        Context context = fragment.requireContext();
        OAuthActivity activity = new OAuthActivity();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        EnvironmentUrls.Companion.startActivity(context, activity, null,
                268468224, map);
        new EventLogger().logEvent("LOGOUT_BUTTON_PROFILE");
    }
}
