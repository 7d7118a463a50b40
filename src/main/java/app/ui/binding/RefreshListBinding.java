/*
 * Base binding for a refreshable list screen. It keeps two constraint layouts, a
 * SwipeRefreshLayout, three item bindings of one type and a progress bar, each set once after
 * ViewDataBinding receives the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout layoutContent;
  public final ConstraintLayout emptyRoot;
  public final SwipeRefreshLayout swipeRefresh;
  public final TodoItemBinding todoGroupItemLayoutPerson;
  public final TodoItemBinding todoGroupItemLayoutCommunity;
  public final TodoItemBinding todoGroupItemLayoutPost;
  public final ProgressBar layoutProgress;

  /**
   * Parameter names differ from the fields: listRoot becomes layoutContent and refreshLayout
   * becomes swipeRefresh, while firstItem, secondItem and thirdItem fill the Person, Community and
   * Post fields in that order.
   */
  public RefreshListBinding(Object bindingComponent, View root, int localFieldCount
      , ConstraintLayout listRoot
      , ConstraintLayout emptyRoot
      , SwipeRefreshLayout refreshLayout
      , TodoItemBinding firstItem
      , TodoItemBinding secondItem
      , TodoItemBinding thirdItem
      , ProgressBar layoutProgress
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutContent = listRoot;
    this.emptyRoot = emptyRoot;
    this.swipeRefresh = refreshLayout;
    this.todoGroupItemLayoutPerson = firstItem;
    this.todoGroupItemLayoutCommunity = secondItem;
    this.todoGroupItemLayoutPost = thirdItem;
    this.layoutProgress = layoutProgress;
  }
}
