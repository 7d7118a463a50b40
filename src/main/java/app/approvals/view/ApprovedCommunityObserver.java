/*
 * Handles the result of the approved-community fetch for ApprovedPersonsFragment. A success hides
 * the person list, then either shows a not-found title when the body is null or empty, or uses the
 * first item's community name as the title and gives the whole list to the fragment's
 * approvedCommunityAdapter. Errors and loading states hide the progress bar, pass a code and
 * message to handleError and reset pageIndex to 1. Every branch reads fragment.binding, so a
 * response must only arrive while the fragment's view is bound.
 */
package app.approvals.view;

import android.view.View;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.Resource;
import app.net.base.ApiSuccessResponse;
import app.global.BaseListAdapter;
import app.ui.binding.RequestStatusBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.personauth.response.ApprovedCommunity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class ApprovedCommunityObserver implements Observer {
    public final ApprovedPersonsFragment fragment;

    public ApprovedCommunityObserver(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ApprovedPersonsFragment approvedPersonsFragment = this.fragment;
        Resource apiResponse = (Resource) obj;
        Intrinsics.checkNotNullParameter(approvedPersonsFragment, "this$0");
        if (apiResponse instanceof ApiSuccessResponse) {
            approvedPersonsFragment.setPersonListVisible(false);
            // The body is treated as a List of ApprovedCommunity; only the first element sets the
            // title, but every element goes to the adapter.
            Collection collection = (Collection) ((ApiSuccessResponse) apiResponse).body;
            if (collection == null || collection.isEmpty()) {
                RequestStatusBinding requestStatusBinding = approvedPersonsFragment.binding;
                // checkNotNull throws if the view binding has already been cleared.
                Intrinsics.checkNotNull(requestStatusBinding);
                // Returning here leaves the adapter untouched, so rows from an earlier result stay
                // in place.
                requestStatusBinding.approvedBinding.titleText.setText(approvedPersonsFragment.getString(R.string.community_approved_not_found));
                return;
            }
            RequestStatusBinding requestStatusBinding2 = approvedPersonsFragment.binding;
            Intrinsics.checkNotNull(requestStatusBinding2);
            TextView textView = requestStatusBinding2.approvedBinding.titleText;
            ApprovedCommunity.Community community = ((ApprovedCommunity) ((List) ((ApiSuccessResponse) apiResponse).body).get(0)).getCommunity();
            // A first item without a community sets the title to null, which leaves the text view
            // empty.
            textView.setText(community == null ? null : community.getName());
            BaseListAdapter adapter = approvedPersonsFragment.approvedCommunityAdapter;
            if (adapter != null) {
                adapter.setItems((List) ((ApiSuccessResponse) apiResponse).body);
            } else {
                // An unset adapter throws UninitializedPropertyAccessException here, so the throw
                // that follows is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("approvedCommunityAdapter");
                throw null;
            }
        } else if (apiResponse instanceof ApiErrorResponse) {
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) apiResponse;
            Log.d("ApprovedFragment", Intrinsics.stringPlus("fetchApprovedCommunity: Error response ", apiErrorResponse.errorMessage));
            RequestStatusBinding requestStatusBinding3 = approvedPersonsFragment.binding;
            Intrinsics.checkNotNull(requestStatusBinding3);
            // Errors and loading responses both hide progress and set pageIndex to
            // 1. Loading is reported as code -1.
            requestStatusBinding3.progressBar.setVisibility(View.GONE);
            approvedPersonsFragment.handleError(apiErrorResponse.errorCode, apiErrorResponse.errorMessage);
            approvedPersonsFragment.pageIndex = 1;
        } else if (apiResponse instanceof ApiLoadingResponse) {
            Log.d("ApprovedFragment", "fetchApprovedCommunity: Empty response");
            RequestStatusBinding requestStatusBinding4 = approvedPersonsFragment.binding;
            Intrinsics.checkNotNull(requestStatusBinding4);
            requestStatusBinding4.progressBar.setVisibility(View.GONE);
            approvedPersonsFragment.handleError(-1, "");
            approvedPersonsFragment.pageIndex = 1;
        }
    }
}
