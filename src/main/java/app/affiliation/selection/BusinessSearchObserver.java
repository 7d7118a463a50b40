/*
 * Updates the business selection screen from each business search response. Success shows the
 * list, clears the error state and loads the results into the adapter. When the result is null or
 * empty, it falls back to the view model's full entries. Failure and loading responses hide the
 * list, copy pageIndex into selectedIndex for BusinessRetryClickListener and pass an error code to
 * handleError.
 */
package app.affiliation.selection;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.authorized.BusinessSelectionAdapter;
import app.base.BaseNetworkFragment;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessSearchObserver implements Observer {

    /**
     * The fragment.
     */
    private final BusinessSelectionFragment fragment;

    /**
     * Instantiates a new Business search observer.
     *
     * @param fragment
     *         the fragment
     */
    public BusinessSearchObserver(
            final BusinessSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        BusinessSelectionFragment fragment = this.fragment;
        Resource response = (Resource) t;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 stays the code for loading responses, which carry none.
        int errorCode = -1;
        if (response instanceof ApiSuccessResponse) {
            // Every branch first calls updateResultVisibility(false), undoing the true that
            // SearchTextRunnable sets before it searches.
            fragment.updateResultVisibility(false);

            // A null binding throws UninitializedPropertyAccessException rather than a plain
            // NullPointerException.
            if (fragment.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.binding.searchLayout.businessList.setVisibility(View.VISIBLE);
            fragment.updateErrorState(true, false, "", false, 0);

            if (fragment.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.binding.searchLayout.businessList.setVisibility(View.VISIBLE);

            Collection businesses = (Collection) ((ApiSuccessResponse) response).body;
            // An empty result restores the unfiltered entries, so a search with no hits shows the
            // full list rather than an empty one.
            if (businesses == null || businesses.isEmpty()) {

                BusinessSelectionAdapter businessSelectionAdapter = fragment.businessAdapter;
                if (businessSelectionAdapter != null) {
                    businessSelectionAdapter.updateEntries(fragment.getViewModel().entries);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("businessSelectionAdapter");
                    throw null;
                }
            } else {

                BusinessSelectionAdapter businessSelectionAdapter2 = fragment.businessAdapter;
                if (businessSelectionAdapter2 != null) {
                    // The body is passed on as a raw List, so its elements must be of the type the
                    // adapter expects.
                    businessSelectionAdapter2.updateEntries(
                            (List) ((ApiSuccessResponse) response).body);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("businessSelectionAdapter");
                    throw null;
                }
            }
        } else if (response instanceof ApiErrorResponse) {

            fragment.updateResultVisibility(false);
            // Recording pageIndex lets BusinessRetryClickListener decide whether to rerun the
            // search.
            fragment.selectedIndex = fragment.pageIndex;

            if (fragment.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.binding.searchLayout.businessList.setVisibility(View.GONE);
            Log.d("BusinessSelectFragment", "getSearchResult: " + ((ApiErrorResponse) response).errorMessage + " ");
            // The response's own code replaces -1 before it goes to handleError.
            errorCode = ((ApiErrorResponse) response).errorCode;
            fragment.handleError(errorCode, "");
        } else if (response instanceof ApiLoadingResponse) {
            fragment.updateResultVisibility(false);
            fragment.selectedIndex = fragment.pageIndex;
            if (fragment.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.binding.searchLayout.businessList.setVisibility(View.GONE);
            Log.d("BusinessSelectFragment", "getSearchResult: Empty response");
            // Loading is handled as a failure with code -1.
            fragment.handleError(errorCode, "");
        }
    }
}
