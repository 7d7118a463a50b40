/*
 * Holds the views of one to-do group row. The header has an icon, a title, a request count and an
 * indicator image. The body layout has a subtitle, a nested RecyclerView, an empty text, a view
 * more text, an action button and a progress bar. Callers give the nested list its adapter through
 * rvTodoList.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class TodoItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvRequestCount;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ConstraintLayout todoLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final RecyclerView rvTodoList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ProgressBar progressBar;

  public TodoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout itemRoot
      , LinearLayout layoutHeader
      , ImageView ivGroupIcon
      , TextView tvGroupTitle
      , TextView tvRequestCount
      , ImageView ivIndicator
      , ConstraintLayout todoLayout
      , TextView tvSubtitle
      , RecyclerView rvTodoList
      , TextView tvEmpty
      , TextView tvViewMore
      , MaterialButton btnAction
      , ProgressBar progressBar) {
    // itemRoot arrives as its own argument, apart from _root, and this class does not require the
    // two to be the same view.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.layoutHeader = layoutHeader;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupTitle = tvGroupTitle;
    this.tvRequestCount = tvRequestCount;
    this.ivIndicator = ivIndicator;
    this.todoLayout = todoLayout;
    this.tvSubtitle = tvSubtitle;
    this.rvTodoList = rvTodoList;
    this.tvEmpty = tvEmpty;
    this.tvViewMore = tvViewMore;
    this.btnAction = btnAction;
    this.progressBar = progressBar;
  }
}
