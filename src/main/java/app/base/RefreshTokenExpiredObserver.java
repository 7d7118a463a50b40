/*
 * Ends the signed-in session whenever the observed Boolean emits, whatever its value. It logs the
 * event, clears the stored session and the repository's cached preferences, then starts
 * OAuthActivity with fixed intent flags and a refresh_token_expired extra set to true.
 */
package app.base;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.base.AsglBaseActivity;
import com.elsavo.experience.ui.oauth.OAuthActivity;

import app.experience.repository.ExperienceRepository;
import app.auth.prefs.AuthPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenExpiredObserver implements Observer<Boolean> {
    public final AsglBaseActivity activity;

    public RefreshTokenExpiredObserver(AsglBaseActivity asglBaseActivity) {
        this.activity = asglBaseActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        AsglBaseActivity asglBaseActivity = this.activity;
        int i = AsglBaseActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(asglBaseActivity, "this$0");
        Log.d(asglBaseActivity.logTag, "Refresh token expired");
        // Both clears run before startActivity, so the session and cached preferences are already
        // gone when OAuthActivity starts.
        AuthPrefs.prefs.clearSession();
        new ExperienceRepository().clearCachedPrefs();
        Intent intent = new Intent(asglBaseActivity, OAuthActivity.class);
        intent.setFlags(268468224);
        // The extra lets the started activity tell this path apart from a normal launch.
        intent.putExtra("refresh_token_expired", true);
        asglBaseActivity.startActivity(intent);
    }
}
