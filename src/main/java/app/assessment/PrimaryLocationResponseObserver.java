/*
 * Handles the Resource from updating the primary location. A success hands its AuthorizedEntry
 * body to observeBusinessBranding on HomeActivity. Error and loading results are only logged under
 * logTag2, with the error message appended for errors.
 */
package app.assessment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryLocationResponseObserver implements Observer {

    public final HomeActivity homeActivity;

    public PrimaryLocationResponseObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        Resource response = (Resource) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (response instanceof ApiSuccessResponse) {
            // The body is cast to AuthorizedEntry without a type check. Resource subtypes other
            // than the three handled fall through every branch and do nothing.
            homeActivity.observeBusinessBranding((AuthorizedEntry) ((ApiSuccessResponse) response).body);
        } else if (response instanceof ApiErrorResponse) {
            Log.d(homeActivity.logTag2, Intrinsics.stringPlus("Api Error Response <- Updating Primary Location ", ((ApiErrorResponse) response).errorMessage));
        } else if (response instanceof ApiLoadingResponse) {
            Log.d(homeActivity.logTag2, "Api Empty Response <- Updating Primary Location ");
        }
    }
}
