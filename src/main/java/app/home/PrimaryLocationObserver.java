/*
 * Handles the result of updating the profile's primary location. Success is logged and announced
 * by posting TRUE on the shared LiveDataRegistry under id 19. An error or an empty response rolls
 * selectedLocation back to previousLocation and reports through handleApiError. Other Resource
 * subtypes are ignored.
 */
package app.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.livedata.LiveDataRegistry;
import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryLocationObserver implements Observer {
    public final ProfileFragment profileFragment;

    public PrimaryLocationObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onChanged(Object o) {
        ProfileFragment profileFragment = this.profileFragment;
        Resource resource = (Resource) o;
        if (resource instanceof ApiSuccessResponse) {
            Log.d(profileFragment.logTag, "Api Success Response <- Updating Primary Location");
            LiveDataRegistry.INSTANCE.post(19, Boolean.TRUE);
        } else if (resource instanceof ApiErrorResponse) {
            String logTag = profileFragment.logTag;
            ApiErrorResponse error = (ApiErrorResponse) resource;
            Log.d(logTag, Intrinsics.stringPlus("Api Error Response <- Updating Primary Location ", error.errorMessage));
            // Revert to the location that was selected before the failed update
            profileFragment.selectedLocation = profileFragment.previousLocation;
            profileFragment.handleApiError(error.errorCode, error.errorMessage);
            // Only a 400 response also updates the error state, with an empty message and a zero
            // last argument; other codes are handled by handleApiError alone.
            if (error.errorCode == 400) {
                profileFragment.updateErrorState(false, true, "", false, 0);
            }
        } else if (resource instanceof ApiEmptyResponse) {
            Log.d(profileFragment.logTag, "Api Empty Response <- Updating Primary Location ");
            // An empty response reverts the selection just as an error does.
            profileFragment.selectedLocation = profileFragment.previousLocation;
            // An empty response carries no code or message, so -1 and an empty string are passed
            // in their place.
            profileFragment.handleApiError(-1, "");
        }
    }
}
