/*
 * Holds the views of a reservation time screen: start and end TimePickers, cancel and reserve
 * buttons, two progress bars, and the subtitle, conflict and selected time texts. A concrete
 * subclass hands all the views in once. Two extra fields point at views already held, so a
 * property set through one name changes the same view seen through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ReservationTimeBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton reserve;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar indeterminate;

  // the same views under the names some callers use
  @NonNull
  public final MaterialButton reserveButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView reserveSubtitle;

  @NonNull
  public final TextView conflictMessage;

  @NonNull
  public final TextView selectedTime;

  public ReservationTimeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton cancel
      , MaterialButton reserve
      , ProgressBar progress
      , ProgressBar indeterminate
      , TimePicker endTimePicker
      , TimePicker startTimePicker
      , TextView fullyBookedText
      , TextView endTimeText
      , TextView reserveSubtitle
      , TextView conflictMessage
      , TextView selectedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.reserve = reserve;
    this.progress = progress;
    this.indeterminate = indeterminate;
    // reserveButton is the reserve button, and progressBar is the indeterminate bar, not progress.
    this.reserveButton = reserve;
    this.progressBar = indeterminate;
    this.endTimePicker = endTimePicker;
    this.startTimePicker = startTimePicker;
    this.reserveSubtitle = reserveSubtitle;
    this.conflictMessage = conflictMessage;
    this.selectedTime = selectedTime;
  }
}
