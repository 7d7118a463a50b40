/*
 * Finishes the hosting activity when the location screen's close control is clicked, without
 * setting a result code here.
 */
package app.capacity.reservation;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class LocationCloseListener implements View.OnClickListener {
    public final LocationSelectionFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }

    public LocationCloseListener(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
