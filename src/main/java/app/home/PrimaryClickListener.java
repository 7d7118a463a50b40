/*
 * No event is logged and the clicked view is not read; the listener is fetched from the view model
 * on every click, so a replaced listener is picked up.
 */
package app.home;

import android.view.View;

import app.service.portal.MinorSelectionViewModel;
import app.ui.callbacks.NavigationListener;

/**
 * Forwards the click to the view model's navigation listener.
 */
public final class PrimaryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public PrimaryClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        MinorSelectionViewModel viewModel = fragment.getViewModel();
        NavigationListener navigationListener = viewModel.listener;
        navigationListener.onPrimaryClick();
    }
}
