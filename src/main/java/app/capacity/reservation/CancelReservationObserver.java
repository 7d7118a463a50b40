package app.capacity.reservation;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.Resource;

/**
 * Handles the cancel-reservation result. The reply has no body, so success arrives as an empty
 * (loading) response; any non-error reply reloads the list.
 */
public final class CancelReservationObserver implements Observer<Resource<Void>> {

    public final ReservationsFragment fragment;
    public final DialogInterface dialog;

    public CancelReservationObserver(ReservationsFragment fragment, DialogInterface dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Resource<Void> resource) {
        if (resource instanceof ApiErrorResponse) {
            fragment.handleError(((ApiErrorResponse<Void>) resource).errorCode, "");
        } else {
            fragment.fetchReservations(dialog);
        }
    }
}
