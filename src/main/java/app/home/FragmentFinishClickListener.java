/*
 * Click handler that finishes the activity hosting the given minor-selection screen, so the whole
 * activity closes and not only the fragment.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentFinishClickListener implements View.OnClickListener {
    public final MinorSelectionFragment fragment;

    public FragmentFinishClickListener(MinorSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment minorSelectionFragment = fragment;
        Intrinsics.checkNotNullParameter(minorSelectionFragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment has been detached before
        // the click is delivered.
        minorSelectionFragment.requireActivity().finish();
    }
}
