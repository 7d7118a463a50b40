/*
 * Holds the views of the add-minor screen for its concrete subclass: a toolbar and layouts for no
 * connection, an error, loading, the list and the form. The first two states and the form have
 * included bindings. A PortalViewModel field is kept for subclasses to set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.service.portal.PortalViewModel;

public abstract class AddMinorBinding extends ViewDataBinding {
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
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AddMinorContentBinding addMinorLayout;
  // addMinorLayout under the name some callers use
  public final AddMinorContentBinding submitLayout;

  // variables
  public PortalViewModel viewModel;

  /**
   * Views arrive already found by the subclass; none is looked up here.
   */
  public AddMinorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout loadingLayout
      , LinearLayout listLayout
      , AddMinorContentBinding addMinorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.loadingLayout = loadingLayout;
    this.listLayout = listLayout;
    this.addMinorLayout = addMinorLayout;
    // Both fields refer to one AddMinorContentBinding object, so either name reaches the same
    // views.
    this.submitLayout = this.addMinorLayout;
  }

  /**
   * Subclasses define how a new model is stored and bound; this class only declares the field.
   */
  public abstract void setViewModel(@Nullable PortalViewModel viewModel);
}
