/*
 * Abstract holder for a time-slot row with a time text view and an action button. The constructor
 * stores those two as public final fields for the concrete item binding and its callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TimeSelectionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView timeText;

  public TimeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MaterialButton actionButton, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.timeText = timeText;
  }

  @NonNull
  public final MaterialButton actionButton;
}
