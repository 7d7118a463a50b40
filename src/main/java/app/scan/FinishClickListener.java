/*
 * Click handler that finishes the activity hosting the fragment; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package app.scan;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FinishClickListener implements View.OnClickListener {
    public final ScanFragment fragment;

    public FinishClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }
}
