/*
 * Clears the description field's error state on every text change and copies the text into the
 * fragment's descriptionText. Only afterTextChanged does work. The fragment's binding must be
 * non-null whenever text changes, or checkNotNull throws.
 */
package app.experience.request.create.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.angussystems.connect100peachtree.R;

import app.ui.binding.RequestBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final CreateRequestFragment fragment;


    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        RequestBinding requestBinding = this.fragment.binding;
        Intrinsics.checkNotNull(requestBinding);
        // The condition is always false, so this always sets GONE (8) and hides the error view.
        requestBinding.descriptionLayout.errorView.setVisibility(Boolean.FALSE.booleanValue() ? 0 : 8);
        RequestBinding requestBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(requestBinding2);
        // Puts back the normal rounded background and undoes any error styling on the field.
        requestBinding2.descriptionLayout.descriptionEditText.setBackground(androidx.core.content.ContextCompat.getDrawable(this.fragment.requireContext(), (int) R.drawable.rounded_edittext));
        // String.valueOf turns a null Editable into the text "null".
        this.fragment.descriptionText = String.valueOf(editable);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ErrorClearingTextWatcher(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
