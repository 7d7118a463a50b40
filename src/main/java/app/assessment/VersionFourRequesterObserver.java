/*
 * Keeps the stored V4 requester in step with the latest contacts fetch. A non-empty success saves
 * the first contact as the requester and logs its contact id. An empty or null success clears the
 * stored requester, and an error logs its message and code.
 */
package app.assessment;

import android.util.Log;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.v4.response.V4Contacts;
import com.elsavo.sdk.common.models.v4.response.V4Requester;

import androidx.lifecycle.Observer;
import app.base.ExperienceViewModel;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import java.util.Collection;
import java.util.Objects;

public final class VersionFourRequesterObserver implements Observer {
    public final HomeActivity activity;

    public VersionFourRequesterObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        String tag;
        String message;
        if (resource instanceof ApiSuccessResponse) {
            ApiSuccessResponse success = (ApiSuccessResponse) resource;
            Collection body = (Collection) success.body;
            // Clearing on an empty result keeps an old requester from surviving once the server
            // returns no contacts; this path logs nothing.
            if (body == null || body.isEmpty()) {
                ExperienceViewModel viewModel = activity.binding.activityHome.viewModel;
                if (viewModel == null) {
                    return;
                }
                // Throws NullPointerException if the view model has no repository, so the
                // preference is not cleared.
                Objects.requireNonNull(viewModel.repository);
                new PreferenceLiveData<>("app_v4_requester_pref_key_for_sp").clearPreference();
                return;
            }
            ExperienceViewModel viewModel = activity.binding.activityHome.viewModel;
            if (viewModel != null) {
                // Only the first contact is used; any later entries are ignored.
                viewModel.saveV4Requester((V4Requester) ((V4Contacts) success.body).get(0));
            }
            tag = activity.logTag;
            message = "V4 Requester fetch success, Contact ID - " + ((V4Contacts) success.body).get(0).getContactId();
        } else {
            // Empty responses and any other states are ignored here without logging.
            if (!(resource instanceof ApiErrorResponse)) {
                return;
            }
            tag = activity.logTag;
            ApiErrorResponse error = (ApiErrorResponse) resource;
            message = new StringBuilder("V4 Requester fetch failed").append(error.errorMessage)
                    .append(" Code: ").append(error.code).toString();
        }
        Log.d(tag, message);
    }
}
