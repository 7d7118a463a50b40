/*
 * Repeats the location selection when the retry control is clicked and the fragment's retryAction
 * is 1, the value LocationChosenObserver sets after a failed or empty load.
 */
package app.capacity.reservation;

import android.util.Log;
import android.view.View;

import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation;

public final class LocationRetryListener implements View.OnClickListener {
    public final LocationSelectionFragment fragment;

    @Override
    public final void onClick(View view) {
        LocationSelectionFragment fragment = this.fragment;
        Log.d("DateSelectFragment", "errorRetry: Something went wrong!!");
        if (fragment.retryAction == 1) {
            ReservableLocation selectedLocation = fragment.selectedLocation;
            // When no location is remembered, the click does nothing instead of calling
            // onLocationSelected with null.
            if (selectedLocation != null) {
                fragment.onLocationSelected(selectedLocation);
            }
        } else {
            Log.d("DateSelectFragment", "else - errorRetry: Something went wrong!!");
        }
    }

    public LocationRetryListener(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
