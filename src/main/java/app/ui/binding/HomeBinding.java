/*
 * Holds the home screen's list view and progress bar as final fields, set once by the constructor
 * after ViewDataBinding receives the binding component, root view and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends ViewDataBinding {

  // views
  public final RecyclerView homeRecyclerView;
  public final ProgressBar progressBar;

  public HomeBinding(Object bindingComponent, View root, int localFieldCount
      , RecyclerView homeRecyclerView
      , ProgressBar progressBar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.homeRecyclerView = homeRecyclerView;
    this.progressBar = progressBar;
  }
}
