/*
 * Closes the activity that hosts the add-minor fragment when the bound view is clicked.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final AddMinorFragment owner;

    public FinishClickListener(AddMinorFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Fragment owner = this.owner;
        int NO_ERROR_CODE = AddMinorFragment.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Activity activity = owner.getActivity();
        // When the fragment is not attached, getActivity is null and the click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
