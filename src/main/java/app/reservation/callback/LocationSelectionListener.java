/*
 * Callback that passes a chosen ReservableLocation to its listener.
 */
package app.reservation.callback;

import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation;

public interface LocationSelectionListener {
    void onLocationSelected(ReservableLocation location);
}
