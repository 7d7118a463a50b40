/*
 * On click, sets the space selection screen's activity result code to 400 and then finishes it. A
 * caller that started the activity for a result receives that code.
 */
package app.capacity.reservation;

import android.view.View;

public final class CloseResultClickListener implements View.OnClickListener {

    public final SpaceSelectionFragment fragment;

    public CloseResultClickListener(SpaceSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().setResult(400);
        fragment.requireActivity().finish();
    }
}
