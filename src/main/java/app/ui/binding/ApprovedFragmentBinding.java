/*
 * Holds the views of the approved list screen for its concrete subclass: a title, a container
 * layout, a progress bar, and a swipe refresh layout with its recycler view. Each is assigned
 * once, so code holding the binding always reaches the same view objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ApprovedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No view is looked up or checked here; the subclass passes them in the order shown.
   */
  public ApprovedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleText
      , LinearLayout container
      , ProgressBar progressBar
      , SwipeRefreshLayout swipeRefresh
      , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }
}
