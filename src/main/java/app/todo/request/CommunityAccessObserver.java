/*
 * Handles the result of updating a community access request. A success or an empty response
 * reloads the community to-dos and posts TRUE under key 18 on LiveDataRegistry. An error hides
 * loading and shows its code and message, and only code 400 triggers the same reload and post.
 * Every path then clears the community group's loading state, with false as the last argument.
 */
package app.todo.request;

import android.util.Log;

import androidx.annotation.NonNull;

import com.elsavo.sdk.common.models.todo.TODO_GROUPS;

import androidx.lifecycle.Observer;
import app.livedata.LiveDataRegistry;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class CommunityAccessObserver implements Observer {

	public final TodoRequestFragment fragment;

	public CommunityAccessObserver(@NonNull TodoRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object o) {
		TodoRequestFragment fragment = this.fragment;
		Resource resource = (Resource) o;
		if (resource instanceof ApiSuccessResponse) {
			Log.d("TodoRequestFragment", "updateCommunityAccessRequest: ApiSuccessResponse");
			fragment.loadCommunityTodos(false);
			LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
		} else if (resource instanceof ApiErrorResponse) {
			Log.d("TodoRequestFragment", "updateCommunityAccessRequest: ApiErrorResponse");
			fragment.hideLoading();
			ApiErrorResponse error = (ApiErrorResponse) resource;
			fragment.showError(error.errorCode, error.errorMessage);
			// With a 400 the community list is fetched again even though the update was rejected.
			if (error.errorCode == 400) {
				fragment.loadCommunityTodos(false);
				LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
			}
		} else if (resource instanceof ApiEmptyResponse) {
			Log.d("TodoRequestFragment", "updateCommunityAccessRequest: ApiEmptyResponse");
			fragment.loadCommunityTodos(false);
			LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
		}
		fragment.setGroupLoading(false, TODO_GROUPS.COMMUNITY, false);
	}
}
