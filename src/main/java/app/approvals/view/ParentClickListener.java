/*
 * Hides the soft keyboard whenever the view it is set on is clicked, by forwarding the click to
 * the fragment's hideKeyboard.
 */
package app.approvals.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ParentClickListener implements View.OnClickListener {
    public final ApprovedPersonsFragment fragment;

    @Override
    public final void onClick(View view) {
        ApprovedPersonsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideKeyboard();
    }

    public ParentClickListener(ApprovedPersonsFragment fragment) {
        this.fragment = fragment;
    }
}
