/*
 * Whenever the selected space changes, stores the captured location on the time selection fragment
 * and puts the space's id into selectedDate. A null space sets selectedDate to null.
 */
package app.capacity.reservation;

import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

public final class SelectedSpaceStateObserver implements Observer<SpaceCM> {

    public final TimeSelectionFragment viewModel;
    public final LocationDb location;

    public SelectedSpaceStateObserver(TimeSelectionFragment viewModel, LocationDb location) {
        this.viewModel = viewModel;
        this.location = location;
    }

    @Override
    public final void onChanged(SpaceCM space) {
        viewModel.location = location;
        viewModel.selectedDate = space == null ? null : space.getSpaceId();
    }
}
