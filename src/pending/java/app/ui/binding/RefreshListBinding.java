package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout listRoot;
  public final ConstraintLayout emptyRoot;
  public final SwipeRefreshLayout refreshLayout;
  public final TodoItemBinding firstItem;
  public final TodoItemBinding secondItem;
  public final TodoItemBinding thirdItem;

  /**
   * firstItem, secondItem and thirdItem share a type, as do listRoot and emptyRoot, so only
   * argument order keeps them apart.
   */
  public RefreshListBinding(Object bindingComponent, View root, int localFieldCount
      , ConstraintLayout listRoot
      , ConstraintLayout emptyRoot
      , SwipeRefreshLayout refreshLayout
      , TodoItemBinding firstItem
      , TodoItemBinding secondItem
      , TodoItemBinding thirdItem
  ) {
    super(bindingComponent, root, localFieldCount);
    this.listRoot = listRoot;
    this.emptyRoot = emptyRoot;
    this.refreshLayout = refreshLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }
}
