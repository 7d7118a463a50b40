/*
 * Holds the two views of one location list row, a title text and the row's root container, so code
 * can reach them without looking them up again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LocationSelectionListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout itemRoot;

  public LocationSelectionListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView itemTitle
      , ConstraintLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.itemRoot = itemRoot;
  }
}
