/*
 * Turns the result of a work order search into list state. Success with items fills the adapter,
 * while success with no items or an empty response shows the same no-data state. An error goes to
 * the base fragment's handleError. Every path ends by stopping the pull-to-refresh spinner,
 * because one handler serves both overlay loads and pull-to-refresh loads.
 */
package app.request.list;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.base.BaseNetworkFragment;
import app.global.BaseListAdapter;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.RequestListBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RequestListObserver implements Observer {
    public final RequestListFragment fragment;

    public RequestListObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        // Any other Resource subtype changes nothing but still reaches the spinner stop at the
        // end.
        if (resource instanceof ApiSuccessResponse) {
            List list = (List) ((ApiSuccessResponse) resource).body;
            // The overlay is hidden before the list is filled or the no-data state is shown.
            requestListFragment.setLoadingVisible(false);
            if (!list.isEmpty()) {
                BaseListAdapter listAdapter = requestListFragment.requestListAdapter;
                if (listAdapter != null) {
                    Intrinsics.checkNotNullParameter(list, "data");
                    // The adapter receives the whole list in one call.
                    listAdapter.setItems(list);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("requestListAdapter");
                    throw null;
                }
            } else {
                // These arguments match the ApiEmptyResponse branch, so an empty list and an empty
                // response look the same to the user.
                requestListFragment.updateErrorState(false, false, "", true, 0);
            }
        } else if (resource instanceof ApiErrorResponse) {
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) resource;
            int errorCode = apiErrorResponse.errorCode;
            requestListFragment.setLoadingVisible(false);
            // The code and message are passed to handleError unchanged, after the overlay has been
            // hidden.
            requestListFragment.handleError(errorCode, apiErrorResponse.errorMessage);
        } else if (resource instanceof ApiEmptyResponse) {
            // An empty response is logged, the overlay is hidden and the no-data state is shown.
            Log.d("RequestListFragment", "getData: ApiEmptyResponse");
            requestListFragment.setLoadingVisible(false);
            requestListFragment.updateErrorState(false, false, "", true, 0);
        }
        RequestListBinding requestListBinding = requestListFragment.binding;
        if (requestListBinding != null) {
            // This stops the spinner of a pull-to-refresh load; after an overlay load the layout
            // is not refreshing, so the call has no visible effect.
            requestListBinding.pullRefreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
