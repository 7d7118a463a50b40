package app.assessment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.HomeActivity;

import app.base.ExperienceViewModel;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.HomeActivityBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessPostsObserver implements Observer {

    public final HomeActivity homeActivity;

    public BusinessPostsObserver(HomeActivity homeActivity) {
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
                // The body is cast to List without a check. If the view model is null the posts
                // are not saved, but observeTodoList still runs.
                experienceViewModel.savePostTodos((List) ((ApiSuccessResponse) resource).body);
            }
            homeActivity.observeTodoList();
        } else if (resource instanceof ApiErrorResponse) {
            Log.d(homeActivity.logTag2, Intrinsics.stringPlus("getBusinessPosts: Error response: ", ((ApiErrorResponse) resource).errorMessage));
        } else if (resource instanceof ApiLoadingResponse) {
            // An ApiLoadingResponse is logged as an empty response. Any other Resource type is
            // ignored.
            Log.d(homeActivity.logTag2, "getBusinessPosts: Empty response");
        }
    }
}
