/*
 * Editor-action listener for the fragment's search field. On the listed action ids, or on key code
 * 66, it takes focus away from the field and hides the keyboard.
 */
package app.approvals.view;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keyboard actions on the search field move focus to binding.getRoot() and hide the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ApprovedPersonsFragment fragment;

    public SearchEditorActionListener(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ApprovedPersonsFragment approvedPersonsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(approvedPersonsFragment, "this$0");
        // A null keyEvent also matches, so any action sent without a key event is handled,
        // whatever its id.
        if (i == 3 || i == 6 || keyEvent == null || keyEvent.getKeyCode() == 66) {
            ViewDataBinding binding = approvedPersonsFragment.binding;
            Intrinsics.checkNotNull(binding);
            // Focus is moved to binding.getRoot() so the search field loses it.
            binding.getRoot().setFocusableInTouchMode(true);
            ViewDataBinding binding2 = approvedPersonsFragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.getRoot().requestFocus();
            approvedPersonsFragment.hideKeyboard();
        }
        // Returning false leaves the action unconsumed, so the TextView still runs its default
        // handling.
        return false;
    }
}
