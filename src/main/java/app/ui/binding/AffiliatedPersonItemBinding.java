/*
 * Holds one affiliated-person row for its concrete subclass: the row layout, the name text and a
 * health icon. Each is passed in by the subclass and fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AffiliatedPersonItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView healthIcon;

  /**
   * Subclasses choose the local field count, and it goes to ViewDataBinding unchanged.
   */
  public AffiliatedPersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rowView
      , TextView nameText
      , ImageView healthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowView = rowView;
    this.nameText = nameText;
    this.healthIcon = healthIcon;
  }
}
