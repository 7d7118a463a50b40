package app.todo.request;

import android.util.Log;

import androidx.annotation.NonNull;

import androidx.lifecycle.Observer;
import app.livedata.LiveDataRegistry;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class AcceptButtonObserver implements Observer {

	public final TodoRequestFragment fragment;
	/**
	 * The group whose loading state is reset once the response arrives.
	 */
	public final Enum tag;

	public AcceptButtonObserver(@NonNull TodoRequestFragment fragment,
	@NonNull Enum tag) {
		this.fragment = fragment;
		this.tag = tag;
	}

	@Override
	public final void onChanged(Object o) {
		TodoRequestFragment fragment = this.fragment;
		Resource resource = (Resource) o;
		if (resource instanceof ApiSuccessResponse) {
			Log.d("TodoRequestFragment", "onAcceptButtonClick: ApiSuccessResponse");
		} else if (resource instanceof ApiErrorResponse) {
			Log.d("TodoRequestFragment", "onAcceptButtonClick: ApiErrorResponse");
			fragment.hideLoading();
			ApiErrorResponse error = (ApiErrorResponse) resource;
			fragment.showError(error.errorCode, error.errorMessage);
			if (error.errorCode == 400) {
				fragment.loadPersonPendingRequests(false);
				LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
			}
		} else if (resource instanceof ApiEmptyResponse) {
			fragment.loadPersonPendingRequests(false);
			LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
			Log.d("TodoRequestFragment", "onAcceptButtonClick: ApiEmptyResponse");
		}
		fragment.setGroupLoading(false, tag, false);
	}
}
