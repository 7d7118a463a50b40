/*
 * Handles the signed-in person's profile during OAuth sign-in. A success logs the person and
 * writes it to the "person_pref_key_for_sp" preference. It then either goes straight to
 * HomeActivity when isOlaTenant is true, or starts observing the authorized entries and the
 * business list, whose observers finish the routing. An error re-enables login, updates the
 * progress view and shows the sign-in error; other response types are ignored.
 */
package app.oauth;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.env.switcher.EnvironmentUrls;
import app.oauth.viewmodel.OAuthViewModel;
import app.net.base.ApiErrorResponse;
import app.net.base.Resource;
import app.net.base.ApiSuccessResponse;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.oauth.OAuthActivity;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import app.extensions.Extensions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PersonObserver implements Observer {
    public final OAuthActivity activity;

    public PersonObserver(OAuthActivity oAuthActivity) {
        this.activity = oAuthActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OAuthActivity oAuthActivity = this.activity;
        Resource response = (Resource) obj;
        int i = OAuthActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(oAuthActivity, "this$0");
        if (response instanceof ApiSuccessResponse) {
            ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) response;
            Log.d("OAuthActivity", Intrinsics.stringPlus("Person = ", (Person) apiSuccessResponse.body));
            OAuthViewModel viewModel = oAuthActivity.getViewModel();
            Person person = (Person) apiSuccessResponse.body;
            Objects.requireNonNull(viewModel);
            // A success with a null body throws here, before anything is stored.
            Intrinsics.checkNotNullParameter(person, "person");
            Objects.requireNonNull(viewModel.experienceRepository);
            Intrinsics.checkNotNullParameter(person, "person");
            // The person is written before the branch below, so it is stored on both paths.
            new PreferenceLiveData<>("person_pref_key_for_sp").writePreference(person);
            if (oAuthActivity.getViewModel().isOlaTenant()) {
                EnvironmentUrls.Companion.startActivity(oAuthActivity, new HomeActivity(), null, 268468224, null);
            } else {
                // Both observers are bound to the activity lifecycle; BusinessListObserver decides
                // where to navigate, while BusinessFetchObserver only saves the businesses.
                Extensions.observeLiveData(oAuthActivity.getViewModel().getAuthorizedEntries(), oAuthActivity, new BusinessListObserver(oAuthActivity));
                Extensions.observeLiveData(oAuthActivity.getViewModel().experienceRepository.getBusinesses(), oAuthActivity, new BusinessFetchObserver(oAuthActivity));
            }
        } else if (response instanceof ApiErrorResponse) {
            // Login is enabled again so the user can retry after the failure.
            oAuthActivity.setLoginEnabled(true);
            oAuthActivity.setProgressVisibility(oAuthActivity.getViewModel().visibilityOrInvisible(false));
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) response;
            oAuthActivity.showSignInError(apiErrorResponse.errorCode);
        }
    }
}
