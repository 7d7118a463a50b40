/*
 * When the selected location arrives, starts observing the stored selected-space preference and
 * pairs each space value with that location in a SelectedSpaceObserver.
 */
package app.capacity.reservation;

import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.util.ArithUtil;
import app.util.LiveDataExtensions;

public final class SelectedSpaceLoadObserver implements Observer<LocationDb> {

    public final DateSelectionFragment fragment;

    public SelectedSpaceLoadObserver(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(LocationDb location) {
        PreferenceLiveData selectedSpace = ArithUtil.getPreferenceLiveData(fragment.getViewModel().repository, "pref_ola_app_selected_space_for_sp");
        // The location is captured in the new observer, so later space changes are matched with
        // this location.
        LiveDataExtensions.observe(selectedSpace, fragment.getViewLifecycleOwner(), new SelectedSpaceObserver(fragment, location));
    }
}
