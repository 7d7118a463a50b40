/*
 * Holds the five views of the location picker layout as public final fields. The constructor sets
 * each field once from the views a subclass looks up. The class adds no binding logic, so
 * dirty-flag handling lives in the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class LocationSelectionBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ivClose;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView headerText;

  /**
   * Parameter order decides which field gets which view. Emptyview and headerText are both
   * TextViews, so swapping those two arguments would still compile but give each field the other
   * view.
   */
  public LocationSelectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton ivClose
      , ProgressBar pbLoadMore
      , RecyclerView rvLocationList
      , TextView emptyView
      , TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.pbLoadMore = pbLoadMore;
    this.rvLocationList = rvLocationList;
    this.emptyView = emptyView;
    this.headerText = headerText;
  }
}
