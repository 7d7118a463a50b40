/*
 * Handles the result of a decline call for one group tag. A success only logs. An error hides
 * loading and reports the error. A 400 error, like an empty response, also reloads the pending
 * requests and posts true under registry key 18. Every result, including types not matched here,
 * ends by clearing the group's loading state.
 */
package app.todo.request;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.livedata.LiveDataRegistry;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class DeclineResponseObserver implements Observer {
    public final TodoRequestFragment fragment;
    public final Enum tag;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        TodoRequestFragment todoRequestFragment = this.fragment;
        Enum tag = this.tag;
        int initialMode = TodoRequestFragment.INITIAL_MODE;
        Intrinsics.checkNotNullParameter(todoRequestFragment, "this$0");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        // On success hideLoading is not called here, though the group loading flag is still
        // cleared below.
        if (resource instanceof ApiSuccessResponse) {
            Log.d("TodoRequestFragment", "onDeclineButtonClick: ApiSuccessResponse");
        } else if (resource instanceof ApiErrorResponse) {
            Log.d("TodoRequestFragment", "onDeclineButtonClick: ApiErrorResponse");
            todoRequestFragment.hideLoading();
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) resource;
            todoRequestFragment.handleError(apiErrorResponse.errorCode, apiErrorResponse.errorMessage);
            // Only status 400 triggers the reload and the post. Other error codes just show the
            // error.
            if (apiErrorResponse.errorCode == 400) {
                todoRequestFragment.loadPersonPendingRequests(false);
                LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
            }
        } else if (resource instanceof ApiEmptyResponse) {
            Log.d("TodoRequestFragment", "onDeclineButtonClick: ApiEmptyResponse");
            todoRequestFragment.loadPersonPendingRequests(false);
            LiveDataRegistry.INSTANCE.post(18, Boolean.TRUE);
        }
        // Runs after every branch, so the tag's loading indicator does not stay on once any result
        // arrives.
        todoRequestFragment.setGroupLoading(false, tag, false);
    }

    public DeclineResponseObserver(TodoRequestFragment fragment, Enum tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
