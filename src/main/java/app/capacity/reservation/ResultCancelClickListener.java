/*
 * On click, sets the date selection fragment's activity result code to 400 and then finishes it,
 * the same code the space selection close handler uses.
 */
package app.capacity.reservation;

import android.view.View;

public final class ResultCancelClickListener implements View.OnClickListener {

    public final DateSelectionFragment fragment;

    public ResultCancelClickListener(DateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().setResult(400);
        fragment.requireActivity().finish();
    }
}
