package app.capacity.reservation;

import android.view.View;

/**
 * Done button of the confirmation screen. It returns result code 400 (cancel), which closes every
 * screen of the flow and leads back to My Reservations.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final ReservationConfirmationFragment fragment;

    public DismissClickListener(ReservationConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().setResult(400);
        fragment.requireActivity().finish();
    }
}
