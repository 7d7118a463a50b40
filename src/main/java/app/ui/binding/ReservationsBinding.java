/*
 * Holds the views of a reservations screen. These are a toolbar binding, no-internet and error
 * parts that each have a layout and a binding of their own, and a progress view. There are also
 * date and select-date buttons, and a container with a header, a swipe refresh layout, the list,
 * an empty layout and a new reservation button. toolbar and someError are ViewDataBinding objects
 * themselves, so their views sit one level deeper, such as someError.retryButton. Showing or
 * hiding each part is left to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ReservationsBinding extends ViewDataBinding {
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
  public final ProgressBar progressView;

  @NonNull
  public final MaterialButton dateButton;
  // dateButton under the name some callers use
  public final MaterialButton tvDate;

  @NonNull
  public final MaterialButton selectDateButton;

  @NonNull
  public final LinearLayout reservationsContainer;

  @NonNull
  public final TextView reservationHeader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView reservationsList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final MaterialButton newReservationButton;

  public ReservationsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , ProgressBar progressView
      , MaterialButton dateButton
      , MaterialButton selectDateButton
      , LinearLayout reservationsContainer
      , TextView reservationHeader
      , SwipeRefreshLayout refreshLayout
      , RecyclerView reservationsList
      , LinearLayout emptyLayout
      , MaterialButton newReservationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.progressView = progressView;
    this.dateButton = dateButton;
    // tvDate is the same button object as dateButton, so a listener or text set through either
    // name applies to both.
    this.tvDate = this.dateButton;
    this.selectDateButton = selectDateButton;
    this.reservationsContainer = reservationsContainer;
    this.reservationHeader = reservationHeader;
    this.refreshLayout = refreshLayout;
    this.reservationsList = reservationsList;
    this.emptyLayout = emptyLayout;
    this.newReservationButton = newReservationButton;
  }
}
