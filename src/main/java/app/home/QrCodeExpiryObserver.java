/*
 * Compares the stored QR code timestamp with the current time as MM/dd/yyyy strings, so the check
 * goes by calendar day, not by elapsed hours: a timestamp from 23:59 counts as stale one minute
 * later. On a different day it calls the repository's hasQrCode and hasScreeningForm and clears
 * the expiry preference; a null timestamp does nothing.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.env.switcher.UiUtils;

import java.util.Objects;

/**
 * Clears the locally cached data when the stored QR code date is not today's date.
 */
public final class QrCodeExpiryObserver implements Observer {

    public final HomeFragment fragment;

    public QrCodeExpiryObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Long expiry = (Long) o;
        if (expiry != null && !Objects.equals(UiUtils.formatDate(expiry.longValue(), "MM/dd/yyyy"),
                UiUtils.formatDate(System.currentTimeMillis(), "MM/dd/yyyy"))) {
            fragment.getViewModel().repository.hasQrCode();
            fragment.getViewModel().repository.hasScreeningForm();
            new PreferenceLiveData<>("qr_code_expiry_pref_key_for_sp").clearPreference();
        }
    }
}
