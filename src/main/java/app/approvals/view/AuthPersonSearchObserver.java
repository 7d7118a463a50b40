/*
 * Reacts to each search result for authorized persons: a success fills the fragment's list
 * adapter, while an error or loading resource hides the loading layout and passes an error to the
 * fragment. Any other resource is ignored. It holds only the fragment and reads the fragment's
 * adapter, binding and view model, so results must arrive while the fragment's view exists.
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
import app.todo.adapter.AuthorizedAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AuthPersonSearchObserver implements Observer {
    public final ApprovedPersonsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        ApprovedPersonsFragment fragment = this.fragment;
        Resource resource = (Resource) value;

        Object errorMessage;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            fragment.setListLoading(false);
            ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) resource;
            // A null body counts as empty. A non-empty body must be a List, because the else
            // branch casts it to one.
            Collection body = (Collection) apiSuccessResponse.body;

            // An empty search result shows the full list again
            if (body == null || body.isEmpty()) {
                AuthorizedAdapter adapter = fragment.authPersonAdapter;
                // Throws if the adapter was never assigned, so search results must not arrive
                // before the fragment sets it up.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authPersonAdapter");
                    throw null;
                }

                adapter.replaceData(fragment.getViewModel().results);
            } else {
                AuthorizedAdapter adapter = fragment.authPersonAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authPersonAdapter");
                    throw null;
                }

                adapter.replaceData((List) apiSuccessResponse.body);
            }
        } else {
            if (resource instanceof ApiErrorResponse) {
                ApiErrorResponse apiErrorResponse = (ApiErrorResponse) resource;
                StringBuilder builder = new StringBuilder();
                builder.append("getAuthPersonSearchResult: Error response ");
                builder.append(apiErrorResponse.errorMessage);

                errorMessage = builder.toString();
                Log.d("ApprovedFragment", (String) errorMessage);

                RequestStatusBinding requestStatusBinding = fragment.binding;
                // Throws if the view binding is null, so an error must not arrive after the view
                // is destroyed.
                Intrinsics.checkNotNull(requestStatusBinding);
                requestStatusBinding.loadingLayout.setVisibility(View.GONE);

                fragment.handleError(apiErrorResponse.errorCode, apiErrorResponse.errorMessage);
            } else {
                if (!(resource instanceof ApiLoadingResponse)) {
                    return;
                }

                // A loading resource is handled like a failure: the loading layout is hidden and
                // handleError gets code -1 with an empty message.
                Log.d("ApprovedFragment", "getAuthPersonSearchResult: Empty response");
                RequestStatusBinding requestStatusBinding = fragment.binding;
                Intrinsics.checkNotNull(requestStatusBinding);
                requestStatusBinding.loadingLayout.setVisibility(View.GONE);

                fragment.handleError(-1, "");
            }

            // Reached only for error and loading resources; a success leaves pageIndex unchanged.
            fragment.pageIndex = 3;
        }
    }

    public AuthPersonSearchObserver(ApprovedPersonsFragment fragment) {
        this.fragment = fragment;
    }
}
