/*
 * Handles the result of loading the spaces for a chosen location. On success it saves the location
 * and the space list to preferences. When the list holds a single space, it also saves that space
 * as selected and opens the date screen; otherwise it opens the space screen. Both screens are
 * started for a result with request code 100. An error or loading resource sets retryAction to 1,
 * hides the content and shows an error, which lets LocationRetryListener call onLocationSelected
 * again; any other resource is ignored.
 */
package app.capacity.reservation;

import android.view.View;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.util.ArithUtil;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.reservation.viewmodel.SpaceListViewModel;

import com.elsavo.experience.ui.capacity.activities.DateSelectionActivity;
import com.elsavo.experience.ui.capacity.activities.SpaceSelectionActivity;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class LocationChosenObserver implements Observer {
    public final LocationSelectionFragment fragment;
    public final ReservableLocation selectedLocation;

    @Override
    public final void onChanged(Object o) {
        LocationSelectionFragment fragment = this.fragment;
        ReservableLocation selectedLocation = this.selectedLocation;
        Resource resource = (Resource) o;
        if (resource instanceof ApiSuccessResponse) {
            SpaceListViewModel viewModel = fragment.getViewModel();
            String businessId = selectedLocation.getBusinessId();
            String locationId = selectedLocation.getLocationId();
            String locationName = selectedLocation.getLocationName();
            // Only the business id, location id and location name go into the saved LocationDb.
            LocationDb locationDb = new LocationDb(businessId, locationId, locationName);
            // These checks run before anything is saved, so a missing view model or repository
            // throws a NullPointerException and nothing is stored.
            Objects.requireNonNull(viewModel);
            Objects.requireNonNull(viewModel.repository);
            new PreferenceLiveData<>("pref_ola_app_selected_location_for_sp").save(locationDb);
            SpaceListViewModel listViewModel = fragment.getViewModel();
            ApiSuccessResponse success = (ApiSuccessResponse) resource;
            List spaceList = (List) success.data;
            Objects.requireNonNull(listViewModel);
            ArithUtil.saveToPreference(listViewModel.repository, spaceList, "spaceList", "pref_ola_app_space_list_for_sp", spaceList);
            Intent intent;
            // A single space skips the space selection step
            if (((List) success.body).size() == 1) {
                SpaceListViewModel spaceViewModel = fragment.getViewModel();
                // Element 0 is the only space in this branch. It is stored as the selected space
                // before the date screen opens.
                SpaceCM space = (SpaceCM) ((List) success.data).get(0);
                Objects.requireNonNull(spaceViewModel);
                spaceViewModel.repository.saveSelectedSpace(space);
                FragmentActivity activity = fragment.requireActivity();
                new DateSelectionActivity();
                intent = new Intent(activity, DateSelectionActivity.class);
            } else {
                FragmentActivity activity = fragment.requireActivity();
                new SpaceSelectionActivity();
                intent = new Intent(activity, SpaceSelectionActivity.class);
            }
            // Both branches use request code 100, so the fragment cannot tell the two screens
            // apart by the code alone.
            fragment.startActivityForResult(intent, 100);
        } else {
            int errorCode;
            if (resource instanceof ApiErrorResponse) {
                fragment.retryAction = 1;
                ApiErrorResponse error = (ApiErrorResponse) resource;
                Log.d("LocationSelectFragment", Intrinsics.stringPlus("onLocationSelected: a", Integer.valueOf(error.code)));
                fragment.binding.contentLayout.setVisibility(View.GONE);
                errorCode = error.code;
            } else {
                // A loading resource is treated as an empty response, shown as error code -1.
                // Resources that are neither success, error nor loading return here without any
                // change to the UI.
                if (!(resource instanceof ApiLoadingResponse)) {
                    return;
                }
                fragment.retryAction = 1;
                Log.d("LocationSelectFragment", "onLocationSelected: Empty response");
                fragment.binding.contentLayout.setVisibility(View.GONE);
                errorCode = -1;
            }
            // The code passed on is the error's own code, or -1 for the loading case, and the
            // message is always empty.
            fragment.showError(errorCode, "");
        }
    }

    public LocationChosenObserver(LocationSelectionFragment fragment, ReservableLocation selectedLocation) {
        this.fragment = fragment;
        this.selectedLocation = selectedLocation;
    }
}
