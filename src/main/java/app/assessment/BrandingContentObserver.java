/*
 * Reacts to a branding-content request result for the home screen. A success stores the content in
 * its shared preference. When the app icon was asked for, it then observes the stored app-icon
 * preference with a BrandingObserver carrying the response, activity and business id. Error and
 * empty results switch the view model to default branding and write a debug log line; any other
 * resource state is ignored.
 */
package app.assessment;

import android.util.Log;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.elsavo.sdk.common.models.branding.BrandingContent;

import androidx.lifecycle.Observer;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import java.util.Objects;
import app.extensions.Extensions;

public final class BrandingContentObserver implements Observer {
    public final HomeActivity activity;
    public final boolean fetchAppIcon;
    public final String businessId;

    public BrandingContentObserver(HomeActivity homeActivity, boolean z, String str) {
        this.activity = homeActivity;
        this.fetchAppIcon = z;
        this.businessId = str;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        if (resource instanceof ApiSuccessResponse) {
            HomeViewModel viewModel = activity.binding.activityHome.viewModel;
            if (viewModel != null) {
                BrandingContent brandingContent = (BrandingContent) ((ApiSuccessResponse) resource).body;
                // Throws NullPointerException if the view model has no home repository, before
                // anything is saved.
                Objects.requireNonNull(viewModel.homeRepository);
                new PreferenceLiveData<>("pref_ola_app_branding_content_for_sp").save(brandingContent);
            }
            // Runs even when the view model was null above, but it then finds no view model here
            // either and does nothing.
            if (fetchAppIcon) {
                HomeViewModel iconViewModel = activity.binding.activityHome.viewModel;
                if (iconViewModel != null) {
                    Objects.requireNonNull(iconViewModel.homeRepository);
                    Extensions.observeLiveData(new PreferenceLiveData<>("pref_ola_app_branding_app_icon_src_for_sp"), activity,
                            new BrandingObserver(resource, activity, businessId));
                }
            }
        } else {
            String tag;
            String message;
            if (resource instanceof ApiErrorResponse) {
                HomeViewModel viewModel = activity.binding.activityHome.viewModel;
                if (viewModel != null) {
                    viewModel.useDefaultBranding();
                }
                tag = activity.logTag;
                message = "Api Error Response <- Branding Content " + ((ApiErrorResponse) resource).errorMessage;
            } else {
                if (!(resource instanceof ApiEmptyResponse)) {
                    // Any other resource state returns here, so branding is not reset and nothing
                    // is logged.
                    return;
                }
                HomeViewModel viewModel = activity.binding.activityHome.viewModel;
                if (viewModel != null) {
                    viewModel.useDefaultBranding();
                }
                tag = activity.logTag;
                message = "Api Empty Response <- Branding Content";
            }
            // Only the failure paths log; a successful load writes nothing.
            Log.d(tag, message);
        }
    }
}
