package app.capacity.reservation;

import android.view.View;

/**
 * Confirm button of the confirmation screen. It returns result code 200 (close), which each
 * screen of the flow passes up until location selection reloads its list.
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final ReservationConfirmationFragment fragment;

    public ConfirmClickListener(ReservationConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().setResult(200);
        fragment.requireActivity().finish();
    }
}
