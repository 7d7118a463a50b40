/*
 * Holds the request screen's views: two buttons, a scroll container, two progress bars, a radio
 * group, three affiliation texts and layouts, and included bindings for a toolbar, a no-internet
 * panel and an error panel. The constructor passes the component, root and field count to
 * ViewDataBinding and then stores each argument once. Three fields are second names pointing at
 * objects stored just before them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RequestEntryBinding extends ViewDataBinding {

  /**
   * Assigned in the static block rather than at its declaration, so it is not a compile-time
   * constant; other classes read the field at run time instead of copying the 0 into their own
   * code.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  public final MaterialButton cancelButton;
  public final MaterialButton requestButton;
  public final ScrollView scrollContainer;
  public final NoInternetBinding noInternetLayout;
  // noInternetLayout under the name some callers use
  public final NoInternetBinding noInternet;
  public final LinearLayout noInternetContainer;
  public final ProgressBar progressBar;
  public final RadioGroup radioGroup;
  public final SomeErrorBinding someErrorLayout;
  // someErrorLayout under the name some callers use
  public final SomeErrorBinding someError;
  public final LinearLayout someErrorContainer;
  public final LinearLayout statusLayout;
  // statusLayout under the name some callers use
  public final LinearLayout statusBackgroundMocker;
  public final ProgressBar submitProgress;
  public final TextView affiliationStartTitle;
  public final ToolbarBinding requestToolbar;
  public final TextView affiliationName;
  public final TextView affiliationEndTitle;

  /**
   * Arguments are positional; RequestEntryBindingImpl supplies bindings slots 15, 13, 7, 4, 1, 12,
   * 11, 5, 2, 6, 14, 8, 3, 9, 10 in this order, so reordering parameters means reordering those
   * casts.
   */
  public RequestEntryBinding(Object bindingComponent, View root, int localFieldCount
      , MaterialButton cancelButton
      , MaterialButton requestButton
      , ScrollView scrollContainer
      , NoInternetBinding noInternetLayout
      , LinearLayout noInternetContainer
      , ProgressBar progressBar
      , RadioGroup radioGroup
      , SomeErrorBinding someErrorLayout
      , LinearLayout someErrorContainer
      , LinearLayout statusLayout
      , ProgressBar submitProgress
      , TextView affiliationStartTitle
      , ToolbarBinding requestToolbar
      , TextView affiliationName
      , TextView affiliationEndTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.requestButton = requestButton;
    this.scrollContainer = scrollContainer;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = this.noInternetLayout;
    this.noInternetContainer = noInternetContainer;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.someErrorLayout = someErrorLayout;
    this.someError = this.someErrorLayout;
    this.someErrorContainer = someErrorContainer;
    this.statusLayout = statusLayout;
    // Reads statusLayout right after it is assigned, so both names hold the same LinearLayout,
    // just as noInternet and someError share their objects above.
    this.statusBackgroundMocker = this.statusLayout;
    this.submitProgress = submitProgress;
    this.affiliationStartTitle = affiliationStartTitle;
    this.requestToolbar = requestToolbar;
    this.affiliationName = affiliationName;
    this.affiliationEndTitle = affiliationEndTitle;
  }
}
