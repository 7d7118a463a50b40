/*
 * Logs the home screen QR code click event and then hands the click to the navigation listener
 * held by the home fragment's view model; the clicked view itself is not read.
 */
package app.home;

import android.view.View;

import app.analytics.EventLogger;
import app.service.portal.MinorSelectionViewModel;
import app.ui.callbacks.NavigationListener;

public final class QrCodeClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public QrCodeClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        new EventLogger().logEvent("QRCODE_BUTTON_HOME_SCREEN");
        MinorSelectionViewModel viewModel = fragment.getViewModel();
        NavigationListener navigationListener = viewModel.listener;
        navigationListener.onQrCodeClick();
    }
}
