/*
 * Declares the base binding for an authorize-entry row: the constructor passes the binding
 * component, root and field count to ViewDataBinding, then keeps an address text view, an item
 * text view and an icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AuthorizeEntryItemBinding extends ViewDataBinding {

  // views
  public final TextView entryAddress;
  public final TextView entryItem;
  public final ImageView entryIcon;

  public AuthorizeEntryItemBinding(Object bindingComponent, View root, int localFieldCount
      , TextView entryAddress
      , TextView entryItem
      , ImageView entryIcon
  ) {
    super(bindingComponent, root, localFieldCount);
    this.entryAddress = entryAddress;
    this.entryItem = entryItem;
    this.entryIcon = entryIcon;
  }
}
