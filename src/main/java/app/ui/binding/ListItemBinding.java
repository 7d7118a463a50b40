/*
 * Base binding for a row with an icon, a title and a subtitle, kept as final fields once
 * ViewDataBinding has the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

  // views
  public final ImageView itemIcon;
  public final TextView itemTitle;
  public final TextView itemSubtitle;

  /**
   * Arguments are matched by position, so callers pass icon, item root, title and subtitle in that
   * order.
   */
  public ListItemBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView itemIcon
      , ConstraintLayout itemRoot
      , TextView itemTitle
      , TextView itemSubtitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
  }
}
