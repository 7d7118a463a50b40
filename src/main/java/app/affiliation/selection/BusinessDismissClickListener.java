/*
 * Finishes the business selection screen's hosting activity on a tap, the same action that
 * BusinessCloseClickListener and BackKeyListener take.
 */
package app.affiliation.selection;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessDismissClickListener implements View.OnClickListener {

    /**
     * The fragment.
     */
    private final BusinessSelectionFragment fragment;

    /**
     * Instantiates a new Business dismiss click listener.
     *
     * @param fragment
     *         the fragment
     */
    public BusinessDismissClickListener(
            final BusinessSelectionFragment fragment) {

        this.fragment = fragment;
    }


    @Override
    public final void onClick(final View view) {
        BusinessSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is detached, so a late
        // tap fails instead of doing nothing.
        fragment.requireActivity().finish();
    }
}
