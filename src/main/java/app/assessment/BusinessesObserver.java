/*
 * Handles the result of a businesses request for the home screen. A success with a non-empty body
 * saves the list into its shared preference and then tells the activity that businesses are
 * loaded. An error or empty response only writes a debug log.
 */
package app.assessment;

import android.util.Log;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;

import androidx.lifecycle.Observer;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class BusinessesObserver implements Observer {
    public final HomeActivity activity;

    public BusinessesObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof ApiSuccessResponse) {
            ApiSuccessResponse success = (ApiSuccessResponse) resource;
            Collection body = (Collection) success.body;
            // A success with a null or empty collection is dropped silently: nothing is saved, the
            // activity is not notified and nothing is logged.
            if (body != null && !body.isEmpty()) {
                HomeViewModel viewModel = activity.binding.activityHome.viewModel;
                if (viewModel != null) {
                    List businesses = (List) success.body;
                    Objects.requireNonNull(viewModel.homeRepository);
                    new PreferenceLiveData<>("pref_ola_app_business_for_sp").save(businesses);
                }
                // Called after the save step, and still called when the view model is null and
                // nothing was saved.
                activity.onBusinessesLoaded();
            }
        } else {
            String tag;
            String message;
            if (resource instanceof ApiErrorResponse) {
                tag = activity.logTag;
                message = "getBusiness: Error response " + ((ApiErrorResponse) resource).errorMessage;
            } else {
                // Other resource states end here without logging.
                if (!(resource instanceof ApiEmptyResponse)) {
                    return;
                }
                tag = activity.logTag;
                message = "getBusiness: Empty response";
            }
            Log.d(tag, message);
        }
    }
}
