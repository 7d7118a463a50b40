/*
 * Click handler that closes the whole activity hosting the given results screen, not just the
 * fragment.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final ResultsFragment fragment;

    public ActivityFinishClickListener(ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment resultsFragment = fragment;
        Intrinsics.checkNotNullParameter(resultsFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        resultsFragment.requireActivity().finish();
    }
}
