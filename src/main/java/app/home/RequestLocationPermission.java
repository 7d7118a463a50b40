/*
 * Zero-argument action behind the home screen's location prompt: with location permission it opens
 * the system location settings, and otherwise it asks for coarse and fine location in one request.
 */
package app.home;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestLocationPermission extends Lambda implements Function0 {
    public final HomeFragment homeFragment;

    public RequestLocationPermission(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public Object invoke() {
        if (homeFragment.hasLocationPermission()) {
            homeFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            return Unit.INSTANCE;
        }
        // The answer arrives in the fragment's permission result callback tagged with the
        // fragment's requestCode.
        homeFragment.requestPermissions(
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                homeFragment.requestCode);
        return Unit.INSTANCE;
    }
}
