/*
 * Holds the views of a searchable list screen. These are a location text input layout, a
 * container, a search field, a progress bar, a swipe-refresh layout and a recycler view. Each
 * field is final and set once in the constructor, and the class adds no listeners and binds no
 * data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

public abstract class PersonAuthorizedBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nothing here checks arguments against view ids, so the caller alone decides which view lands
   * in which field; argument order must match the parameter list.
   */
  public PersonAuthorizedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextInputLayout locationLayout
      , LinearLayout container
      , EditText searchEditText
      , ProgressBar progressBar
      , SwipeRefreshLayout swipeRefresh
      , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationLayout = locationLayout;
    this.container = container;
    this.searchEditText = searchEditText;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }
}
