/*
 * Holds the handbook screen's view references: an expandable list, a scroll view, a progress bar,
 * an error container and two included bindings for the toolbar and no-internet layouts. The
 * constructor stores what a subclass passes in and then points toolbar at the same object as
 * requestToolbarLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HandbookBase extends ViewDataBinding {
  @NonNull
  public final ExpandableListView handbookList;

  @NonNull
  public final NoInternetBinding noInternetLayout;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressBar placeholderView;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final ToolbarBinding requestToolbarLayout;
  // requestToolbarLayout under the name some callers use
  public final ToolbarBinding toolbar;

  public HandbookBase(Object _bindingComponent, View _root, int _localFieldCount
      , ExpandableListView handbookList
      , NoInternetBinding noInternetLayout
      , LinearLayout errorView
      , ProgressBar placeholderView
      , ScrollView contentView
      , ToolbarBinding requestToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handbookList = handbookList;
    this.noInternetLayout = noInternetLayout;
    this.errorView = errorView;
    this.placeholderView = placeholderView;
    this.contentView = contentView;
    this.requestToolbarLayout = requestToolbarLayout;
    // This runs after requestToolbarLayout is set, so both final fields refer to one binding
    // object for the binding's whole life.
    this.toolbar = this.requestToolbarLayout;
  }
}
