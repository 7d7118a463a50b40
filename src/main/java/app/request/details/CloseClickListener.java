/*
 * Closes the host activity when clicked; RequestDetailsFragment attaches it to the toolbar back
 * button, and the fragment it acts on is fixed at construction.
 */
package app.request.details;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final RequestDetailsFragment fragment;

    public CloseClickListener(RequestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Finishes the whole activity, not just this fragment.
        fragment.requireActivity().finish();
    }
}
