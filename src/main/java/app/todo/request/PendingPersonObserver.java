/*
 * Handles the fetch of pending person requests. On success the response body goes to the view
 * model through savePersonTodos, TRUE is posted under key 21 on LiveDataRegistry, and the data
 * list is shown with showPendingPersons. An error or an empty response hides loading and shows an
 * error. An empty response uses code -1. Every outcome then clears the person group's loading
 * state with showProgress.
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

public final class PendingPersonObserver implements Observer {

	public final TodoRequestFragment fragment;
	/**
	 * Set when the observer is created and passed unchanged to setGroupLoading.
	 */
	public final boolean showProgress;

	public PendingPersonObserver(@NonNull TodoRequestFragment fragment,
	boolean showProgress) {
		this.fragment = fragment;
		this.showProgress = showProgress;
	}

	@Override
	public final void onChanged(Object o) {
		TodoRequestFragment fragment = this.fragment;
		Resource resource = (Resource) o;
		if (resource instanceof ApiSuccessResponse) {
			ExperienceViewModel viewModel = fragment.getViewModel();
			ApiSuccessResponse success = (ApiSuccessResponse) resource;
			viewModel.savePersonTodos((List) success.body);
			LiveDataRegistry.INSTANCE.post(21, Boolean.TRUE);
			fragment.showPendingPersons((List) success.data);
			Log.d("TodoRequestFragment", "fetchListOfPendingPerson: ApiSuccessResponse");
		} else if (resource instanceof ApiErrorResponse) {
			Log.d("TodoRequestFragment", "fetchListOfPendingPerson: ApiErrorResponse");
			fragment.hideLoading();
			// Unlike the community and post observers, this one drops the server's message and
			// shows only the error code.
			fragment.showError(((ApiErrorResponse) resource).errorCode, "");
		} else if (resource instanceof ApiEmptyResponse) {
			Log.d("TodoRequestFragment", "fetchListOfPendingPerson: ApiEmptyResponse");
			fragment.hideLoading();
			fragment.showError(-1, "");
		}
		fragment.setGroupLoading(false, TODO_GROUPS.PERSON, showProgress);
	}
}
