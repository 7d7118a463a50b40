package app.capacity.reservation;

import android.view.View;

/**
 * Reserve button. It checks the picked range and submits the reservation.
 */
public final class ReserveClickListener implements View.OnClickListener {

    public final TimeSelectionFragment fragment;

    public ReserveClickListener(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.submitReservation();
    }
}
