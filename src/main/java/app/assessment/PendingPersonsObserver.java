/*
 * Handles the pending-persons request for the home screen and chains the next request. A success
 * saves the returned list as person to-dos. It then requests community access with the pending
 * authorization status and observes that with a CommunityAccessObserver bound to the activity.
 * Errors and empty results only write a debug log.
 */
package app.assessment;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.elsavo.experience.utils.enums.AUTHORIZATION;

import androidx.lifecycle.Observer;
import app.base.ExperienceViewModel;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import java.util.List;
import app.extensions.Extensions;

public final class PendingPersonsObserver implements Observer {
    public final HomeActivity activity;

    public PendingPersonsObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof ApiSuccessResponse) {
            ExperienceViewModel viewModel = activity.binding.activityHome.viewModel;
            if (viewModel != null) {
                // The body is passed on as a List with no type check; a body of another type fails
                // with ClassCastException.
                viewModel.savePersonTodos((List) ((ApiSuccessResponse) resource).body);
            }
            HomeViewModel homeViewModel = activity.binding.activityHome.viewModel;
            if (homeViewModel != null) {
                // The enum constant's name, not a display label, is the status string that is
                // sent.
                String status = AUTHORIZATION.PENDING.name();
                LiveData data = homeViewModel.repository2.getCommunityAccess(status);
                // A null LiveData from the repository means no follow-up observer is attached.
                if (data != null) {
                    Extensions.observeLiveData(data, activity, new CommunityAccessObserver(activity));
                }
            }
        } else {
            String tag;
            String message;
            if (resource instanceof ApiErrorResponse) {
                tag = activity.logTag;
                message = "getPendingPersonsList: Error response: " + ((ApiErrorResponse) resource).errorMessage;
            } else {
                if (!(resource instanceof ApiEmptyResponse)) {
                    return;
                }
                tag = activity.logTag;
                message = "getPendingPersonsList: Empty response";
            }
            Log.d(tag, message);
        }
    }
}
