/*
 * Ignores the emitted value itself and reloads the home activity's data on every change, so any
 * emission triggers a full refresh.
 */
package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;

import androidx.lifecycle.Observer;

public final class LocationChangeRefreshObserver implements Observer {
    public final HomeActivity activity;

    public LocationChangeRefreshObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.refreshData();
    }
}
