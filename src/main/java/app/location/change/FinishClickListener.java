/*
 * Closes the host activity when its view is clicked, without setting any result.
 */
package app.location.change;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final LocationFragment fragment;

    public FinishClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int defaultIndex = LocationFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();

        // getActivity returns null once the fragment is detached, so the click is then ignored
        // instead of failing.
        if (activity != null) {
            activity.finish();
        }
    }
}
