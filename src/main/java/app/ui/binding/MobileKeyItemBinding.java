/*
 * Holds the name and label text views of one mobile key item. It adds no binding logic, so callers
 * set the text directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MobileKeyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView keyName;

  @NonNull
  public final TextView keyLabel;

  public MobileKeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView keyName
      , TextView keyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyName = keyName;
    this.keyLabel = keyLabel;
  }
}
