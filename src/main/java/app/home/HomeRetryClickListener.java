/*
 * Click listener for the home screen's retry control: any click, whatever view it came from, asks
 * the fragment to reload its data.
 */
package app.home;

import android.view.View;

public final class HomeRetryClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public HomeRetryClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        homeFragment.reloadData();
    }
}
