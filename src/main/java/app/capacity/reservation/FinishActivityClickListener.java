/*
 * On click, finishes the time selection fragment's activity. No result code is set, so a caller
 * receives Android's default cancelled result.
 */
package app.capacity.reservation;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final TimeSelectionFragment fragment;

    public FinishActivityClickListener(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().finish();
    }
}
