/*
 * Intercepts the back key on a view of the business selection screen and finishes the hosting
 * activity instead of popping back.
 */
package app.affiliation.selection;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {

    /**
     * The fragment.
     */
    private final BusinessSelectionFragment fragment;

    /**
     * Instantiates a new Back key listener.
     *
     * @param fragment
     *         the fragment
     */
    public BackKeyListener(final BusinessSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final View view, final int keyCode,
                               final KeyEvent keyEvent) {
        BusinessSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean handled = false;
        // Any event with the back key code, down or up, is consumed. Other keys return false, so
        // the view handles them as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.requireActivity().finish();
            handled = true;
        }
        return handled;
    }
}
