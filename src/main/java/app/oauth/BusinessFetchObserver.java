/*
 * Observes the business fetch during OAuth sign-in and saves a successful list through the view
 * model's experienceRepository under the "pref_ola_app_business_for_sp" key. Errors and loading
 * states are only logged, so nothing is saved for them.
 */
package app.oauth;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.oauth.viewmodel.OAuthViewModel;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.Resource;
import app.net.base.ApiSuccessResponse;

import com.elsavo.experience.ui.oauth.OAuthActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import app.util.ArithUtil;

public final class BusinessFetchObserver implements Observer {
    public final OAuthActivity activity;

    public BusinessFetchObserver(OAuthActivity oAuthActivity) {
        this.activity = oAuthActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OAuthActivity oAuthActivity = this.activity;
        Resource response = (Resource) obj;
        int i = OAuthActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(oAuthActivity, "this$0");
        if (response instanceof ApiSuccessResponse) {
            OAuthViewModel viewModel = oAuthActivity.getViewModel();
            List list = (List) ((ApiSuccessResponse) response).body;
            Objects.requireNonNull(viewModel);
            // A success with a null body throws here, before anything is saved.
            Intrinsics.checkNotNullParameter(list, "businesses");
            // The list is passed twice, along with the parameter name and the preference key.
            ArithUtil.saveList(viewModel.experienceRepository, list, "businesses", "pref_ola_app_business_for_sp", list);
        } else if (response instanceof ApiErrorResponse) {
            Log.d("oAuthActivity", Intrinsics.stringPlus("getBusiness: Error response ", ((ApiErrorResponse) response).errorMessage));
        } else if (response instanceof ApiLoadingResponse) {
            Log.d("oAuthActivity", "getBusiness: Empty response");
        }
    }
}
