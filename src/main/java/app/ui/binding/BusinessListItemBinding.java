/*
 * Abstract base for a business list row, exposing the address text, name text, selection icon and
 * the row's root layout under shorter field names than the constructor parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BusinessListItemBinding extends ViewDataBinding {
  
    @NonNull
  public final TextView addressText;

    @NonNull
  public final TextView nameText;

    @NonNull
  public final ImageView selectionIcon;

    @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Fields are assigned by position: address, name, icon, root. The subclass must pass the views
   * in this order, because both TextViews share a type and a swap would still compile.
   */
  public BusinessListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView businessAddressListTv, TextView businessNameListTv, ImageView ivBusinessSelection,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = businessAddressListTv;
    this.nameText = businessNameListTv;
    this.selectionIcon = ivBusinessSelection;
    this.rootLayout = rootLayout;
  }

  
}
