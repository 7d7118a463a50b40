/*
 * Abstract binding for a header row with tenant name, floor and suite text views, which the
 * constructor stores from a concrete subclass in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DirectoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tenantNameView;

  @NonNull
  public final TextView floorView;

  @NonNull
  public final TextView suiteView;

  public DirectoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tenantNameView
      , TextView floorView
      , TextView suiteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tenantNameView = tenantNameView;
    this.floorView = floorView;
    this.suiteView = suiteView;
  }
}
