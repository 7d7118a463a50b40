/*
 * Declares the abstract binding for the location-change layout. It holds final references to a
 * toolbar binding, no-internet and error panels with their nested bindings, the main and content
 * layouts, three spinners, a progress bar, a save button and a bottom text-pair binding. A
 * concrete subclass supplies every reference through the constructor. Callers get an instance
 * through inflate, which lets DataBindingUtil build the class registered for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

/**
 * Carries no dirty-flag logic of its own; that is left to the concrete subclass that
 * DataBindingUtil creates.
 */
public abstract class LocationBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout noInternetLayout;

  /**
   * Binding for an included no-internet layout, kept apart from noInternetLayout, which is a
   * LinearLayout reference.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout someErrorLayout;

  @NonNull
  public final SomeErrorBinding someError;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final Spinner floorSpinner;

  @NonNull
  public final Spinner suiteSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextPairBinding bottomLayout;

  /**
   * Stores each argument unchanged into its final field in parameter order. _localFieldCount goes
   * to ViewDataBinding as the number of observable local fields the subclass tracks.
   */
  public LocationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , RelativeLayout mainLayout
      , LinearLayout contentLayout
      , Spinner locationSpinner
      , Spinner floorSpinner
      , Spinner suiteSpinner
      , ProgressBar progressBar
      , MaterialButton saveButton
      , TextPairBinding bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.mainLayout = mainLayout;
    this.contentLayout = contentLayout;
    this.locationSpinner = locationSpinner;
    this.floorSpinner = floorSpinner;
    this.suiteSpinner = suiteSpinner;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Inflates the layout under root. When attachToRoot is true the new view is added to root at
   * once; when false, root only supplies layout parameters, and a null root is allowed by the
   * annotation.
   */
  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_location_change, root, attachToRoot);
  }
}
