/*
 * Click handler for the return-to-sign-in button: it reopens the sign-in page through openAuthPage
 * and then logs the RETURN_TO_SIGN_IN_BTN_FALLBACK_SCREEN event.
 */
package app.oauth;

import android.view.View;

import app.analytics.EventLogger;

import com.elsavo.experience.ui.oauth.OAuthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackToSignInClickListener implements View.OnClickListener {
    public final OAuthActivity activity;

    public BackToSignInClickListener(OAuthActivity oAuthActivity) {
        this.activity = oAuthActivity;
    }

    @Override
    public final void onClick(View view) {
        OAuthActivity oAuthActivity = this.activity;
        int i = OAuthActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(oAuthActivity, "this$0");
        oAuthActivity.openAuthPage();
        // The event is logged after openAuthPage returns, using a new EventLogger for each click.
        new EventLogger().logEvent("RETURN_TO_SIGN_IN_BTN_FALLBACK_SCREEN");
    }
}
