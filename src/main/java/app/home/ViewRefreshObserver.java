package app.home;

import androidx.lifecycle.Observer;

/**
 * Refreshes the mobile keys on the home screen whenever the observed value changes
 */
public final class ViewRefreshObserver implements Observer {

    public final HomeFragment owner;

    public ViewRefreshObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        // The value is ignored, so any change, including null, triggers a refresh.
        owner.refreshLorvoTor();
    }

}
