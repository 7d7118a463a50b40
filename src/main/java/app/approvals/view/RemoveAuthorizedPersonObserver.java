/*
 * Handles the result of removing an authorized person. A success, and a loading resource once it
 * is logged, both reload the list by date and then clear the search. An error is logged, hides the
 * loading layout, goes to handleError and sets pageIndex to 5; a 400 error also shows the loading
 * layout and reloads. Any other resource is ignored.
 */
package app.approvals.view;

import android.view.View;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.ui.binding.RequestStatusBinding;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAuthorizedPersonObserver implements Observer {
    public final ApprovedPersonsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        ApprovedPersonsFragment fragment = this.fragment;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A success skips this block and falls through to the reload at the end.
        if (!(resource instanceof ApiSuccessResponse)) {
            if (resource instanceof ApiErrorResponse) {
                ApiErrorResponse apiErrorResponse = (ApiErrorResponse) resource;
                StringBuilder builder = new StringBuilder();
                builder.append("removeAuthorizedPerson: Error response ");
                builder.append(apiErrorResponse.errorMessage);

                String message = builder.toString();
                Log.d("ApprovedFragment", message);

                RequestStatusBinding requestStatusBinding = fragment.binding;
                Intrinsics.checkNotNull(requestStatusBinding);
                requestStatusBinding.loadingLayout.setVisibility(View.GONE);
                fragment.handleError(apiErrorResponse.errorCode, apiErrorResponse.errorMessage);
                fragment.pageIndex = 5;
                // Only a 400 error reloads here, and the search is not cleared on this path
                // because the method returns first.
                if (apiErrorResponse.errorCode == 400) {
                    RequestStatusBinding statusBinding = fragment.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    statusBinding.loadingLayout.setVisibility(View.VISIBLE);
                    fragment.loadAuthorizedByDate();
                }
                return;
            }
            if (!(resource instanceof ApiLoadingResponse))
                return;

            Log.d("ApprovedFragment", "removeAuthorizedPerson: Empty response");
        }

        // On both the success and loading paths, the reload runs before clearSearch.
        fragment.loadAuthorizedByDate();
        fragment.clearSearch();
    }

    public RemoveAuthorizedPersonObserver(ApprovedPersonsFragment fragment) {
        this.fragment = fragment;
    }
}
