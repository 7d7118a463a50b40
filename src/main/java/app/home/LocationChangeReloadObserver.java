/*
 * Reloads the home fragment's data on every emission, ignoring the emitted value, even null.
 */
package app.home;

import androidx.lifecycle.Observer;

public final class LocationChangeReloadObserver implements Observer {

    public final HomeFragment fragment;

    public LocationChangeReloadObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        fragment.refreshData();
    }
}
