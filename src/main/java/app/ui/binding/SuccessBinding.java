/*
 * Holds the single OK button of a success layout as a final field, set once, so callers can attach
 * its click handler.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton okButton;

  public SuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
  }
}
