/*
 * Callback that passes a chosen SpaceCM to its listener.
 */
package app.reservation.callback;

import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;

public interface SpaceSelectionListener {
    void onSpaceSelected(SpaceCM space);
}
