/*
 * Holds the views of an activation screen for its concrete subclass: a plain layout, an included
 * toolbar binding and an included activation-code binding. Each is set once in the constructor and
 * never changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LayoutActivationCodeBinding viewActivationCode;

  public ActivationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LayoutActivationCodeBinding viewActivationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.viewActivationCode = viewActivationCode;
  }
}
