package app.capacity.reservation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.util.ArithUtil;

import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import app.extensions.Extensions;

/**
 * Receives the saved location. It then observes the selected space preference with the view
 * lifecycle owner and passes the fragment and location to SelectedSpaceStateObserver.
 */
public final class LocationSelectionObserver implements Observer {
    public final TimeSelectionFragment fragment;

    @Override
    public final void onChanged(Object o) {
        TimeSelectionFragment fragment = this.fragment;
        LocationDb location = (LocationDb) o;
        PreferenceLiveData selectedSpace = ArithUtil.preferenceFor(fragment.getViewModel().repository, "pref_ola_app_selected_space_for_sp");
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        Extensions.observeLiveData(selectedSpace, owner, new SelectedSpaceStateObserver(fragment, location));
    }

    public LocationSelectionObserver(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
