/*
 * On click, finishes the space selection fragment's activity without setting a result, unlike the
 * handler that reports code 400.
 */
package app.capacity.reservation;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final SpaceSelectionFragment fragment;

    public FinishClickListener(SpaceSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().finish();
    }
}
