/*
 * Handles the business post to-do fetch. On success the response body is saved through
 * savePostTodos, TRUE is posted under key 21 on LiveDataRegistry, and the data list is shown with
 * showBusinessPosts. An error shows its code and message. An empty response shows code -1 with an
 * empty message. Both failure paths hide loading first. Every outcome then clears the post group's
 * loading state, passing showProgress along.
 */
package app.todo.request;

import android.util.Log;

import androidx.annotation.NonNull;

import com.elsavo.sdk.common.models.todo.TODO_GROUPS;

import java.util.List;

import androidx.lifecycle.Observer;
import app.livedata.LiveDataRegistry;
import app.base.ExperienceViewModel;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class PostRequestObserver implements Observer {

	public final TodoRequestFragment fragment;
    /**
     * Set when the observer is created and passed unchanged as the last argument to
     * setGroupLoading.
     */
    public final boolean showProgress;

    public PostRequestObserver(@NonNull TodoRequestFragment fragment,
                               boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

	@Override
	public final void onChanged(Object o) {
		TodoRequestFragment fragment = this.fragment;
		Resource resource = (Resource) o;
		if (resource instanceof ApiSuccessResponse) {
			Log.d("TodoRequestFragment", "getBusinessPost: ApiSuccessResponse");
			ExperienceViewModel viewModel = fragment.getViewModel();
			ApiSuccessResponse success = (ApiSuccessResponse) resource;
			viewModel.savePostTodos((List) success.body);
			LiveDataRegistry.INSTANCE.post(21, Boolean.TRUE);
			fragment.showBusinessPosts((List) success.data);
		} else if (resource instanceof ApiErrorResponse) {
			Log.d("TodoRequestFragment", "getBusinessPost: ApiErrorResponse");
			fragment.hideLoading();
			ApiErrorResponse error = (ApiErrorResponse) resource;
			fragment.showError(error.errorCode, error.errorMessage);
		} else if (resource instanceof ApiEmptyResponse) {
			Log.d("TodoRequestFragment", "getBusinessPost: ApiEmptyResponse");
			fragment.hideLoading();
			fragment.showError(-1, "");
		}
		fragment.setGroupLoading(false, TODO_GROUPS.POST, showProgress);
	}
}
