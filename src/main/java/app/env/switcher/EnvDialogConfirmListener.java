/*
 * Handles the confirm button of an environment dialog. It reads the typed host text, decides from
 * the selected spinner item whether the environment is production, and saves the derived app, auth
 * and assessment URLs to preferences. It also saves the sales flag and the selected environment.
 * The isProd holder is shared, so overwriting it here changes what the other listeners holding it
 * see. The last step posts the stored sales flag on the live-data registry under key 4.
 */
package app.env.switcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import app.auth.prefs.AuthPrefs;
import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.livedata.LiveDataRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EnvDialogConfirmListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final Ref.BooleanRef isProd;
    public final Activity activity;
    public final Spinner spinner;
    public final Switch salesSwitch;

    public EnvDialogConfirmListener(EditText editText, Ref.BooleanRef isProd, Activity activity, Spinner spinner, Switch salesSwitch) {
        this.editText = editText;
        this.isProd = isProd;
        this.activity = activity;
        this.spinner = spinner;
        this.salesSwitch = salesSwitch;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        Ref.BooleanRef booleanRef = this.isProd;
        Activity activity = this.activity;
        Spinner spinner = this.spinner;
        Switch salesSwitch = this.salesSwitch;
        Intrinsics.checkNotNullParameter(booleanRef, "$isProd");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(spinner, "$spinner");
        CharSequence text = editText.getText();
        EnvironmentUrls.Companion companion = EnvironmentUrls.Companion;
        // Production status is taken from the spinner, not from the text. It is recomputed on
        // every confirm, which replaces whatever the spinner listener set when an item was picked.
        booleanRef.element = companion.isProdEnvironment(activity, spinner);
        // With null or empty text no URL is saved and the earlier URLs stay in place. The sales
        // flag and the environment choice below are written in every case.
        if (!(text == null || text.length() == 0)) {
            AuthPrefs.AuthPrefsStore authPrefsStore = AuthPrefs.store;
            authPrefsStore.saveAppUrl(companion.getBaseUrl(text.toString(), booleanRef.element));
            authPrefsStore.saveAuthUrl(companion.getAuthUrl(text.toString(), booleanRef.element));
            // initUrls is called only after both the app URL and the auth URL have been saved.
            companion.initUrls();
        }
        if (!(text == null || text.length() == 0)) {
            AuthPrefs.AuthPrefsStore authPrefsStore2 = AuthPrefs.store;
            authPrefsStore2.saveAssessmentUrl(companion.getContentUrl(text.toString(), booleanRef.element));
            String assessmentUrl = authPrefsStore2.getAssessmentUrl();
            // Throws if the assessment URL read back is null. The value then becomes
            // AppGlobals.deviceId.
            Intrinsics.checkNotNull(assessmentUrl);
            AppGlobals.deviceId = assessmentUrl;
        }
        AuthPrefs.AuthPrefsStore authPrefsStore3 = AuthPrefs.store;
        authPrefsStore3.saveAppSalesFlag(salesSwitch.isChecked());
        // toString throws if the spinner has no selection, because getSelectedItem then returns
        // null.
        String selectedEnv = spinner.getSelectedItem().toString();
        Intrinsics.checkNotNullParameter(selectedEnv, "selEnv");
        Context context = AppGlobals.appContext;
        // The application context and the preference key must be set before the dialog is
        // confirmed, or these checks throw.
        Intrinsics.checkNotNull(context);
        String str = PreferenceKeys.key;
        Intrinsics.checkNotNull(str);
        authPrefsStore3.writePref(context, str, "app_env_dropdown_pref_key_for_sp", selectedEnv);
        LiveDataRegistry.INSTANCE.post(4, authPrefsStore3.getAppSalesFlag());
    }
}
