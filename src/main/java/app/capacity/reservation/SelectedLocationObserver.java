/*
 * When the selected location changes, fills the space selection body text from a string resource
 * using the location name, and keeps that name as the fragment's title.
 */
package app.capacity.reservation;

import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;

import app.ui.binding.FragmentSpaceSelectionBinding;

public final class SelectedLocationObserver implements Observer<LocationDb> {

    public final SpaceSelectionFragment viewModel;

    public SelectedLocationObserver(SpaceSelectionFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(LocationDb location) {
        ((FragmentSpaceSelectionBinding) (viewModel.binding)).tvBody.setText(viewModel.getString(R.string.space_body, location == null ? null : location.getLocationName()));
        // A null location leaves title null, so SpaceListObserver adds no extra row for it.
        viewModel.title = location == null ? null : location.getLocationName();
    }
}
