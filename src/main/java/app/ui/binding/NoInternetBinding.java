/*
 * Wraps the root container of the no-connection layout so that bindings including it, such as the
 * request detail binding here, can reach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoInternetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public NoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
