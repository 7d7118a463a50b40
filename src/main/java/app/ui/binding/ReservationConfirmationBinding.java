/*
 * Holds the views of a reservation confirmation screen as final fields set once: a background
 * strip, a summary text, and confirm and done buttons. Callers fill the summary and attach the
 * button handlers through these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ReservationConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnDone;

  public ReservationConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , TextView summaryText
      , MaterialButton btnConfirm
      , MaterialButton btnDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.summaryText = summaryText;
    this.btnConfirm = btnConfirm;
    this.btnDone = btnDone;
  }
}
