/*
 * Abstract binding for a credential panel made of a layout container and activation and help
 * buttons; the constructor stores the three views from a concrete subclass in final fields and
 * defines no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DigitalCredentialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hidLayout;

  @NonNull
  public final MaterialButton hidActivationButton;

  @NonNull
  public final MaterialButton hidHelpButton;

  public DigitalCredentialBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout hidLayout
      , MaterialButton hidActivationButton
      , MaterialButton hidHelpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hidLayout = hidLayout;
    this.hidActivationButton = hidActivationButton;
    this.hidHelpButton = hidHelpButton;
  }
}
