/*
 * Decides where the reservations screen goes once the reservable locations load. With exactly one
 * location, it fetches that location's spaces and hands them to a ReservableSpaceObserver that
 * carries the location's ids and name. With any other count, it hides the progress view, saves the
 * list to preferences and opens LocationSelectionActivity. Errors and loading states set
 * selectedIndex to 3 and go to handleError.
 */
package app.capacity.reservation;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.FragmentReservationsBinding;
import app.util.ArithUtil;
import app.util.LiveDataExtensions;
import app.env.switcher.EnvironmentUrls;

import com.elsavo.experience.ui.capacity.activities.LocationSelectionActivity;
import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation;

import java.util.List;

public final class ReservableLocationObserver implements Observer<Resource<List<ReservableLocation>>> {

    public final ReservationsFragment fragment;

    public ReservableLocationObserver(ReservationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<List<ReservableLocation>> resource) {
        if (resource instanceof ApiSuccessResponse) {
            ApiSuccessResponse<List<ReservableLocation>> successResponse = (ApiSuccessResponse) resource;
            // Only a single location skips the selection screen; an empty list also takes the else
            // branch, so zero locations still open it.
            if (successResponse.body.size() == 1) {
                String businessId = successResponse.body.get(0).getBusinessId();
                String locationId = successResponse.body.get(0).getLocationId();
                String locationName = successResponse.body.get(0).getLocationName();
                LiveData data = fragment.getViewModel().getRepository().getSpaces(businessId, locationId);
                LiveDataExtensions.observe(data, fragment.getViewLifecycleOwner(), new ReservableSpaceObserver(fragment, businessId, locationId, locationName));
            } else {
                ((FragmentReservationsBinding) (fragment.binding)).progressView.setVisibility(View.GONE);
                List<ReservableLocation> locations = successResponse.body;
                // The list is saved under the key pref_ola_app_location_list_for_sp before the
                // selection activity is started.
                ArithUtil.savePreference(fragment.getViewModel().getRepository(), locations, "reservableLocation", "pref_ola_app_location_list_for_sp", locations);
                EnvironmentUrls.Companion.startActivity(fragment.requireActivity(), new LocationSelectionActivity(), null, 0, null);
            }
        } else if (resource instanceof ApiErrorResponse) {
            fragment.selectedIndex = 3;
            fragment.handleError(((ApiErrorResponse<List<ReservableLocation>>) resource).errorCode, "");
        } else if (resource instanceof ApiLoadingResponse) {
            fragment.selectedIndex = 3;
            fragment.handleError(-1, "");
        }
    }
}
