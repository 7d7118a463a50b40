/*
 * Reacts to any change of the location switch, ignoring the checked value. Without location
 * permission and with location services on, it only requests coarse and fine location with code
 * 10. Without permission and with services off, it both requests permission and opens location
 * settings. With permission, it only opens settings.
 */
package app.hid.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HIDPermissionActivity activity;

    public LocationToggleListener(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The permission request is asynchronous, and its answer arrives in the activity's
        // permission result handling under code 10.
        if (!this$0.hasLocationPermission() && this$0.isLocationServiceEnabled(this$0)) {
            this$0.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 10);
            this$0.updateSnackbarData();
        } else {
            Intent intent;
            if (!this$0.hasLocationPermission() && !this$0.isLocationServiceEnabled(this$0)) {
                this$0.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 10);
                this$0.updateSnackbarData();
                intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            } else {
                // This branch is reached whenever permission is already held, whatever the
                // location service state.
                intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            }
            this$0.startActivity(intent);
        }
        // In the two branches that request permission, snackbar data is refreshed twice, once
        // right after the request and again here.
        this$0.updateSnackbarData();
    }
}
