/*
 * Builds and loads the health-assessment page URL once the selected Person is observed. It reads
 * the form key and person id from the launching Intent, the base assessment URL from
 * AuthPrefsStore and the access token from the stored login response. It stores personId,
 * countryCode, stateCode and the final url on WebViewActivity before calling loadContent.
 */
package app.assessment;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import app.global.AppGlobals;
import app.service.portal.ServicePortalViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HealthAssessmentPersonObserver implements Observer {

    public final WebViewActivity activity;

    public HealthAssessmentPersonObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        WebViewActivity activity = this.activity;
        Person selectedPerson = (Person) obj;
        int i = WebViewActivity.pageIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String formKey = activity.getIntent().getStringExtra("com.elsavo.experience.ui.home.extra.health_assessment");
        // A missing form key becomes an empty formKey parameter instead of failing the null check
        // below.
        if (formKey == null) {
            formKey = "";
        }
        activity.personId = activity.getIntent().getStringExtra("pass_person_id_for_assessment");
        // A null Person leaves both codes null on the activity and in the values used for the
        // query.
        activity.countryCode = selectedPerson == null ? null : selectedPerson.getCountryCode();
        activity.stateCode = selectedPerson == null ? null : selectedPerson.getStateCode();
        ServicePortalViewModel servicePortalViewModel = activity.getServicePortalViewModel();
        String str = app.auth.prefs.AuthPrefs.AuthPrefsStore.getAssessmentUrl();
        // A missing assessment URL throws NullPointerException here. The same happens for a
        // missing access token below, so nothing is loaded in either case.
        Intrinsics.checkNotNull(str);
        String stateCode = selectedPerson == null ? null : selectedPerson.getStateCode();
        String countryCode = selectedPerson == null ? null : selectedPerson.getCountryCode();
        OAuthTokenResponse body = activity.getViewModel().preferences.getLoginResponse();
        String access_token = body == null ? null : body.getAccess_token();
        Intrinsics.checkNotNull(access_token);
        String personId = activity.personId;
        Objects.requireNonNull(servicePortalViewModel);
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(formKey, "formKey");
        Intrinsics.checkNotNullParameter(access_token, "authToken");
        // Each value is percent-encoded. For example, a base of BASE and formKey "f 1" give
        // BASE?formKey=f%201&stateCode=..., and the string always ends with &callback=true.
        activity.url = str + "?formKey=" + Uri.encode(formKey) + "&stateCode=" + Uri.encode(stateCode) + "&countryCode=" + Uri.encode(countryCode) + "&authToken=" + Uri.encode(access_token) + "&personId=" + Uri.encode(personId) + "&callback=true";
        activity.loadContent(activity.url, (String) null, (String) null);
    }
}
