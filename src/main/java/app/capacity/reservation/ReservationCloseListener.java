/*
 * Finishes the hosting activity when the date screen's close control is clicked; unlike
 * CancelClickListener, it sets no result code first.
 */
package app.capacity.reservation;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ReservationCloseListener implements View.OnClickListener {
    public final DateSelectionFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }

    public ReservationCloseListener(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
