/*
 * Handles the response to the location-hours check for the date selection fragment. A success
 * stores the returned flag in hasLocationHours. An error or a loading state hides the progress bar
 * and passes an error code to the fragment's handleError.
 */
package app.capacity.reservation;

import android.view.View;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.DateSelectionBinding;

public final class CapacityStateObserver implements Observer<Resource<Boolean>> {

    public final DateSelectionFragment fragment;

    public CapacityStateObserver(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<Boolean> resource) {
        if (resource instanceof ApiSuccessResponse) {
            fragment.hasLocationHours = ((ApiSuccessResponse<Boolean>) resource).body;
        } else if (resource instanceof ApiErrorResponse) {
            ((DateSelectionBinding) (fragment.binding)).contentLayout.progressBar.setVisibility(View.GONE);
            fragment.handleError(((ApiErrorResponse<Boolean>) resource).errorCode, ((ApiErrorResponse<Boolean>) resource).errorMessage);
        } else if (resource instanceof ApiLoadingResponse) {
            ((DateSelectionBinding) (fragment.binding)).contentLayout.progressBar.setVisibility(View.GONE);
            // A loading state takes the same path as an error, with code -1 and an empty message,
            // so the progress bar is hidden while the request is still pending.
            fragment.handleError(-1, "");
        }
    }
}
