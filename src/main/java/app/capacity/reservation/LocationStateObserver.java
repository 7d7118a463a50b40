/*
 * Handles the location hours response for the date selection fragment. A success writes the
 * returned list into the fragment's view model as locationHours. An error or a loading state hides
 * the progress bar and forwards an error code to handleError.
 */
package app.capacity.reservation;

import android.view.View;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.DateSelectionBinding;

import java.util.List;

public final class LocationStateObserver implements Observer<Resource<List>> {

    public final DateSelectionFragment fragment;

    public LocationStateObserver(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<List> resource) {
        if (resource instanceof ApiSuccessResponse) {
            fragment.getViewModel().locationHours = ((ApiSuccessResponse<List>) resource).body;
        } else if (resource instanceof ApiErrorResponse) {
            ((DateSelectionBinding) (fragment.binding)).contentLayout.progressBar.setVisibility(View.GONE);
            fragment.handleError(((ApiErrorResponse<List>) resource).errorCode, ((ApiErrorResponse<List>) resource).errorMessage);
        } else if (resource instanceof ApiLoadingResponse) {
            ((DateSelectionBinding) (fragment.binding)).contentLayout.progressBar.setVisibility(View.GONE);
            // Loading is handled like an error, with code -1 and an empty message, in the same way
            // as CapacityStateObserver.
            fragment.handleError(-1, "");
        }
    }
}
