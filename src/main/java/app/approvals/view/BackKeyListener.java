/*
 * Finishes the hosting activity when the back key reaches the fragment's view, and lets every
 * other key pass through.
 */
package app.approvals.view;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class BackKeyListener implements View.OnKeyListener {
    public final ApprovedPersonsFragment fragment;

    public BackKeyListener(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
    } // constructor

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Fragment fragment = this.fragment;
        boolean handled = true;
        // 4 is KeyEvent.KEYCODE_BACK. The event's action is not checked, so both the down and the
        // up event take this branch.
        if (keyCode == 4) {

            fragment.requireActivity().finish();
        } else {
            // Returning false lets other handlers process keys other than back.
            handled = false;
        }

        return handled;
    }
}
