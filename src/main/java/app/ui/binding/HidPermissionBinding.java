/*
 * Keeps final references to three parts of a permission screen: a LinearLayout, and two nested
 * bindings for a toolbar and a settings section. A concrete subclass resolves these from the
 * inflated layout and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HidPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final ToolbarBinding requestToolbarLayout;

  @NonNull
  public final SettingsBinding permissionLayout;

  public HidPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding requestToolbarLayout
      , SettingsBinding permissionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.requestToolbarLayout = requestToolbarLayout;
    this.permissionLayout = permissionLayout;
  }
}
