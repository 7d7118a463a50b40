/*
 * Reacts to the space-list request for one location. On success it hides the progress view, stores
 * the location and its list, and opens the next screen. An error or a loading response goes to the
 * fragment's error handling instead.
 */
package app.capacity.reservation;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.FragmentReservationsBinding;

import com.elsavo.experience.ui.capacity.activities.DateSelectionActivity;
import com.elsavo.experience.ui.capacity.activities.SpaceSelectionActivity;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import java.util.List;

/**
 * Handles the space list of the only reservable location. As a location pick does, it saves the
 * location and its spaces, then opens date selection (one space) or space selection with request
 * code 100.
 */
public final class ReservableSpaceObserver implements Observer<Resource<List<SpaceCM>>> {

    /**
     * The location identifiers come from the caller and are written together as the selected
     * location once the list arrives.
     */
    public final ReservationsFragment fragment;
    public final String businessId;
    public final String locationId;
    public final String locationName;

    public ReservableSpaceObserver(ReservationsFragment fragment, String businessId, String locationId, String locationName) {
        this.fragment = fragment;
        this.businessId = businessId;
        this.locationId = locationId;
        this.locationName = locationName;
    }

    @Override
    public final void onChanged(Resource<List<SpaceCM>> resource) {
        if (resource instanceof ApiSuccessResponse) {
            ((FragmentReservationsBinding) (fragment.binding)).progressView.setVisibility(View.GONE);
            List<SpaceCM> spaces = ((ApiSuccessResponse<List<SpaceCM>>) resource).body;
            // The location is saved under this preference key before either screen opens, so it is
            // stored whichever screen comes next.
            new PreferenceLiveData<>("pref_ola_app_selected_location_for_sp").writePreference(new LocationDb(businessId, locationId, locationName));
            fragment.getViewModel().saveSpaceList(spaces);
            Intent intent;
            // A single space skips the space selection step
            if (spaces.size() == 1) {
                // Storing the only space as the selected one lets date selection start without a
                // space pick. An empty list takes the else branch and opens space selection.
                fragment.getViewModel().getRepository().saveSelectedSpace(spaces.get(0));
                intent = new Intent(fragment.requireActivity(), DateSelectionActivity.class);
            } else {
                intent = new Intent(fragment.requireActivity(), SpaceSelectionActivity.class);
            }
            fragment.startActivityForResult(intent, 100);
        } else if (resource instanceof ApiErrorResponse) {
            fragment.selectedIndex = 3;
            fragment.handleError(((ApiErrorResponse<List<SpaceCM>>) resource).errorCode, "");
        } else if (resource instanceof ApiLoadingResponse) {
            // A loading response is reported as error code -1, after the same selectedIndex of 3
            // that the error branch sets.
            fragment.selectedIndex = 3;
            fragment.handleError(-1, "");
        }
    }
}
