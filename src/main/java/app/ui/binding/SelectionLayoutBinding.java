/*
 * Holds a selection screen's views: a toolbar binding, no-internet and error layouts each paired
 * with a nested binding, a loading layout and an overlay layout. searchLayout is a nested
 * BusinessSearchBinding whose views are reached through it. Every field is final, so the bindings
 * a caller reads stay the same for the life of this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionLayoutBinding extends ViewDataBinding {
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
  public final BusinessSearchBinding searchLayout;

  @NonNull
  public final LinearLayout overlayLayout;

  public SelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout loadingLayout
      , BusinessSearchBinding searchLayout
      , LinearLayout overlayLayout) {
    // _localFieldCount goes to ViewDataBinding unchanged; this class declares no observable fields
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.loadingLayout = loadingLayout;
    this.searchLayout = searchLayout;
    this.overlayLayout = overlayLayout;
  }
}
