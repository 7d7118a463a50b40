/*
 * Resets the environment on click. It recomputes isProd from the spinner and saves app, auth and
 * assessment URLs built from the fixed value "olaapp". It then turns the sales flag off and
 * removes the saved environment choice. Next, the switch is synced to the stored flag and the
 * spinner is reselected through selectEnvironmentSpinner. Unlike the dialog confirm path, nothing
 * here depends on typed text.
 */
package app.env.switcher;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import app.auth.prefs.AuthPrefs;
import app.global.AppGlobals;
import app.global.PreferenceKeys;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EnvSwitchClickListener implements View.OnClickListener {
    public final Ref.BooleanRef isProd;
    public final Activity activity;
    public final Spinner spinner;
    public final Switch salesSwitch;

    public EnvSwitchClickListener(Ref.BooleanRef isProd, Activity activity, Spinner spinner, Switch salesSwitch) {
        this.isProd = isProd;
        this.activity = activity;
        this.spinner = spinner;
        this.salesSwitch = salesSwitch;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef booleanRef = this.isProd;
        Activity activity = this.activity;
        Spinner spinner = this.spinner;
        Switch salesSwitch = this.salesSwitch;
        Intrinsics.checkNotNullParameter(booleanRef, "$isProd");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(spinner, "$spinner");
        EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
        booleanRef.element = companion.isProdEnvironment(activity, spinner);
        AuthPrefs.AuthPrefsStore authPrefsStore = AuthPrefs.store;
        authPrefsStore.saveAppUrl(companion.getBaseUrl("olaapp", booleanRef.element));
        // initUrls runs after the app URL save and again after the auth URL save, so it is called
        // twice per click.
        companion.initUrls();
        authPrefsStore.saveAuthUrl(companion.getAuthUrl("olaapp", booleanRef.element));
        companion.initUrls();
        authPrefsStore.saveAssessmentUrl(companion.getContentUrl("olaapp", booleanRef.element));
        String assessmentUrl = authPrefsStore.getAssessmentUrl();
        Intrinsics.checkNotNull(assessmentUrl);
        // The assessment URL is read back and must be non-null. It becomes AppGlobals.deviceId, as
        // in the dialog confirm path.
        AppGlobals.deviceId = assessmentUrl;
        authPrefsStore.saveAppSalesFlag(false);
        // The flag is read back rather than passing false directly, so the switch matches whatever
        // the store holds. A null read leaves the switch as it is.
        Boolean appSalesFlag = authPrefsStore.getAppSalesFlag();
        if (appSalesFlag != null) {
            salesSwitch.setChecked(appSalesFlag.booleanValue());
        }
        Context context = AppGlobals.appContext;
        Intrinsics.checkNotNull(context);
        String str = PreferenceKeys.key;
        Intrinsics.checkNotNull(str);
        // The stored environment key is removed before the spinner is reselected, so the
        // reselection runs with no saved choice in preferences.
        authPrefsStore.removePref(context, str, "app_env_dropdown_pref_key_for_sp");
        companion.selectEnvironmentSpinner(activity, spinner);
    }
}
