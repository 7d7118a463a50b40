/*
 * Applies the result of loading authorized persons to the approved-persons screen. A success ends
 * the list loading state and replaces the adapter's data with the response body, cast to a List.
 * An error or loading value hides baseParentLayout and hands an error to the fragment.
 */
package app.approvals.view;

import android.view.View;
import android.util.Log;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.todo.adapter.AuthorizedAdapter;
import app.ui.binding.RequestStatusBinding;

import java.util.List;

public final class AuthPersonObserver implements androidx.lifecycle.Observer {
    public final ApprovedPersonsFragment owner;

    public AuthPersonObserver(ApprovedPersonsFragment approvedPersonsFragment) {
        this.owner = approvedPersonsFragment;
    } // constructor

    @Override
    public final void onChanged(Object value) {
        ApprovedPersonsFragment fragment = this.owner;
        Resource response = (Resource) value;
        if (response instanceof ApiSuccessResponse) {
            fragment.setListLoading(false);
            AuthorizedAdapter authorizedAdapter = fragment.authPersonAdapter;
            authorizedAdapter.replaceData(
                    (List) ((ApiSuccessResponse) response).body);
            // Returning here leaves pageIndex unchanged after a successful load.
            return;
        } else if (response instanceof ApiErrorResponse) {
            ApiErrorResponse error = (ApiErrorResponse) response;
            Log.d("ApprovedFragment",
                    "getAuthorizedPerson: Error response " +
                            error.errorMessage);
            RequestStatusBinding requestStatusBinding = fragment.binding;
            requestStatusBinding.baseParentLayout.setVisibility(View.GONE);
            fragment.handleError(error.errorCode, error.errorMessage);
        } else if (!(response instanceof ApiLoadingResponse)) {
            return;
        } else {
            Log.d("ApprovedFragment", "getAuthorizedPerson: Empty response");
            RequestStatusBinding requestStatusBinding2 = fragment.binding;
            requestStatusBinding2.baseParentLayout.setVisibility(View.GONE);
            // A loading value is handled as an empty result and passed on with code -1 and an
            // empty message.
            fragment.handleError(-1, "");
        }
        // Setting pageIndex to 4 after a failure makes ErrorRetryListener retry with
        // loadAuthorizedByDate.
        fragment.pageIndex = 4;
    }
}
