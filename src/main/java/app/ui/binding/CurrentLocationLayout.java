/*
 * Abstract binding for a block with a location text, a submitted-by text and a location button,
 * plus a public RequestViewModel field. The constructor stores the three views from the subclass
 * in final fields; CurrentLocationLayoutBinding in this package is one such subclass and
 * implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.request.viewmodel2.RequestViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class CurrentLocationLayout extends ViewDataBinding {
  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView submittedByText;

  @NonNull
  public final MaterialButton locationButton;

  // variables
  public RequestViewModel viewModel;

  public CurrentLocationLayout(Object _bindingComponent, View _root, int _localFieldCount
      , TextView locationText
      , TextView submittedByText
      , MaterialButton locationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
    this.submittedByText = submittedByText;
    this.locationButton = locationButton;
  }

  /**
   * In CurrentLocationLayoutBinding, null is stored as given and still marks the model dirty.
   */
  public abstract void setViewModel(@Nullable RequestViewModel viewModel);
}
