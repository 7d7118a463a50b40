/*
 * Abstract binding for a date-selection screen with a status-bar block, a toolbar binding,
 * no-internet, error and loading panels and a nested content binding. The constructor stores nine
 * views and bindings from a concrete subclass. inflate is the static entry point that builds the
 * whole tree from the fragment_date_selection layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public abstract class DateSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout someErrorLayout;

  @NonNull
  public final SomeErrorBinding someError;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LayoutDateSelectionBinding contentLayout;
  // contentLayout under the name some callers use
  public final LayoutDateSelectionBinding header;

  public DateSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout loadingContainer
      , ProgressBar loadingView
      , LayoutDateSelectionBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.loadingContainer = loadingContainer;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    // header holds the same reference as contentLayout, so both names reach one nested binding.
    this.header = this.contentLayout;
  }

  @NonNull
  public static DateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the returned root is detached, and layout
    // attributes on the root are not applied until it is added to a parent. The result is cast to
    // DateSelectionBinding through the generic return type.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_date_selection, null, false);
  }
}
