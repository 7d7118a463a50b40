/*
 * Holds a LocationSelectionFragment and, on click, finishes that fragment's hosting activity
 * without setting a result code, in the same way as LocationCloseListener.
 */
package app.capacity.reservation;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SpaceCloseListener implements View.OnClickListener {
    public final LocationSelectionFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }

    public SpaceCloseListener(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
