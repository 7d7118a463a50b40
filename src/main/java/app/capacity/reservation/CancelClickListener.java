/*
 * Sets the hosting activity's result code to 400 and then finishes it when the time screen's
 * cancel control is clicked, so the screen that started it receives that code.
 */
package app.capacity.reservation;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class CancelClickListener implements View.OnClickListener {
    public final TimeSelectionFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The result is set before finish so that the code is in place when the activity closes.
        fragment.requireActivity().setResult(400);
        fragment.requireActivity().finish();
    }

    public CancelClickListener(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
