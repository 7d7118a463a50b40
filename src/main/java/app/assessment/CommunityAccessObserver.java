package app.assessment;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.elsavo.experience.utils.enums.AUTHORIZATION;

import app.base.ExperienceViewModel;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.HomeActivityBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.extensions.Extensions;

public final class CommunityAccessObserver implements Observer {

    public final HomeActivity homeActivity;

    public CommunityAccessObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        Resource resource = (Resource) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            HomeActivityBinding binding = homeActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ExperienceViewModel experienceViewModel = binding.content.viewModel;
            if (experienceViewModel != null) {
                experienceViewModel.saveCommunityTodos((List) ((ApiSuccessResponse) resource).body);
            }
            HomeActivityBinding binding2 = homeActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            HomeViewModel viewModel = binding2.content.viewModel;
            if (viewModel != null) {
                // The enum constant's name, not its ordinal, is sent as the filter, so renaming
                // PENDING changes the request.
                String name = AUTHORIZATION.PENDING.name();
                LiveData data = viewModel.repository2.getBusinessPosts(name);
                if (data != null) {
                    Extensions.observeLiveData(data, homeActivity, new BusinessPostsObserver(homeActivity));
                }
            }
            // Returning here keeps the success path away from the logging below.
            return;
        }
        String str = homeActivity.logTag2;
        if (resource instanceof ApiErrorResponse) {
            Log.d(str, Intrinsics.stringPlus("getCommunityAccessRequest: Error response: ", ((ApiErrorResponse) resource).errorMessage));
        } else if (resource instanceof ApiLoadingResponse) {
            Log.d(str, "getCommunityAccessRequest: Empty response");
        }
    }
}
