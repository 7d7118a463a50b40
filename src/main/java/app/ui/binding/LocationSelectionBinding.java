/*
 * Holds the views of a screen with several state sections: no connection, general error, loading
 * and content. The no-connection and error sections each pair a container layout with the nested
 * binding of an included layout, and the content section wraps the location picker binding. All
 * fields are final and assigned once in the constructor. This class sets no visibility itself, so
 * choosing which section shows is done outside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LocationSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  /**
   * Nested binding for the included toolbar, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ToolbarBinding ctReservationTopBanner;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout someErrorLayout;

  @NonNull
  public final SomeErrorBinding someError;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LocationSelectionBaseBinding sltLocations;

  /**
   * The no-connection and error containers each come right before their nested binding, for
   * example noInternetLayout then noInternet, and arguments must keep that order.
   */
  public LocationSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding ctReservationTopBanner
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout loadingOverlay
      , ProgressBar pbLoader
      , LinearLayout contentLayout
      , LocationSelectionBaseBinding sltLocations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.ctReservationTopBanner = ctReservationTopBanner;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.loadingOverlay = loadingOverlay;
    this.pbLoader = pbLoader;
    this.contentLayout = contentLayout;
    this.sltLocations = sltLocations;
  }
}
