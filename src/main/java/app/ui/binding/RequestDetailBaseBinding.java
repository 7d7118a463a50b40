/*
 * Holds the views of a request detail screen. These include texts for status, location,
 * description, requester, reference, type, submission and completion, with their labels. It also
 * holds containers for details, open request and history, a progress bar, and nested bindings for
 * the no-connection, error and toolbar layouts. Each nested binding is stored under two field
 * names that point to one object. Fields are final and set only in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RequestDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView imgRequesterStatus;

  /**
   * Nested binding of the included no-connection layout; its container is reached as
   * noInternetLayout.rootLayout.
   */
  @NonNull
  public final NoInternetBinding noInternetLayout;
  // noInternetLayout under the name some callers use
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout statusBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout detailsLayout;

  /**
   * Nested binding of the included error layout rather than a view, so its views are reached
   * through it or through its getRoot().
   */
  @NonNull
  public final SomeErrorBinding someErrorLayout;
  // someErrorLayout under the name some callers use
  public final SomeErrorBinding someError;

  @NonNull
  public final LinearLayout workOrderHistory;

  @NonNull
  public final LinearLayout statusBackgroundMocker;

  /**
   * Nested toolbar binding, set from a single argument together with its alias below. Both fields
   * are final, so they always refer to the same object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;
  // toolbarLayout under the name some callers use
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCompletedByLabel;

  @NonNull
  public final TextView tvDetailsLabel;

  @NonNull
  public final TextView tvHistoryLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRequesterName;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final TextView tvRequestType;

  @NonNull
  public final TextView tvCompletedDate;

  @NonNull
  public final TextView tvCompletedBy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RelativeLayout openRequestLayout;

  @NonNull
  public final LinearLayout historyContainer;

  /**
   * Arguments must match this order exactly. The many TextView parameters share a type, so a
   * misordered call still compiles but binds texts to the wrong fields.
   */
  public RequestDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout mainLayout
      , ImageView imgLocation
      , ImageView imgRequesterStatus
      , NoInternetBinding noInternetLayout
      , LinearLayout statusBackground
      , ProgressBar progressBar
      , RelativeLayout detailsLayout
      , SomeErrorBinding someErrorLayout
      , LinearLayout workOrderHistory
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbarLayout
      , TextView tvCompletedByLabel
      , TextView tvDetailsLabel
      , TextView tvHistoryLabel
      , TextView tvLocation
      , TextView tvSubmitted
      , TextView tvDescription
      , TextView tvRequesterName
      , TextView tvReferenceNumber
      , TextView tvRequestType
      , TextView tvCompletedDate
      , TextView tvCompletedBy
      , TextView tvStatus
      , RelativeLayout openRequestLayout
      , LinearLayout historyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.imgRequesterStatus = imgRequesterStatus;
    this.noInternetLayout = noInternetLayout;
    // This line must stay after the assignment above: reading a blank final field through this
    // before it is assigned does not compile.
    this.noInternet = this.noInternetLayout;
    this.statusBackground = statusBackground;
    this.progressBar = progressBar;
    this.detailsLayout = detailsLayout;
    this.someErrorLayout = someErrorLayout;
    this.someError = this.someErrorLayout;
    this.workOrderHistory = workOrderHistory;
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbarLayout = toolbarLayout;
    this.toolbar = this.toolbarLayout;
    this.tvCompletedByLabel = tvCompletedByLabel;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvHistoryLabel = tvHistoryLabel;
    this.tvLocation = tvLocation;
    this.tvSubmitted = tvSubmitted;
    this.tvDescription = tvDescription;
    this.tvRequesterName = tvRequesterName;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvRequestType = tvRequestType;
    this.tvCompletedDate = tvCompletedDate;
    this.tvCompletedBy = tvCompletedBy;
    this.tvStatus = tvStatus;
    this.openRequestLayout = openRequestLayout;
    this.historyContainer = historyContainer;
  }
}
