/*
 * Sends a click to the hosting activity's back handling, so this button acts like the system back
 * key. requireActivity throws if the fragment is not attached.
 */
package app.approvals.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final ApprovedPersonsFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    public BackPressClickListener(ApprovedPersonsFragment fragment) {
        this.fragment = fragment;
    }
}
