/*
 * Abstract binding for a group row with a name, a count, a nested recycler list and a divider
 * view; the constructor stores the four views from a concrete subclass in final fields and defines
 * no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BusinessLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  public BusinessLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView nameText
      , TextView countText
      , RecyclerView recyclerView
      , View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }
}
