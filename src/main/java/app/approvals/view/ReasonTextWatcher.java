/*
 * Watches the decline reason field and turns the dialog's submit button on or off after each edit.
 */
package app.approvals.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DeclineCommunityPostBinding;

/**
 * Submit on the decline dialog is enabled only while a reason is typed.
 */
public final class ReasonTextWatcher implements TextWatcher {
    public final DeclineCommunityPostBinding binding;

    public ReasonTextWatcher(DeclineCommunityPostBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Spaces alone do not count. For example, "  " trims to length 0 and disables the button,
        // and a null Editable disables it too.
        binding.btnSubmit.setEnabled(editable != null && editable.toString().trim().length() > 0);
    }
}
