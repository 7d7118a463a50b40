/*
 * Holds the views of a space selection panel as final fields passed in once by a concrete
 * subclass: a progress bar, the RecyclerView of spaces, a close button and a title text. Callers
 * fill the list, show loading and wire the close action through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SpaceSelectionBaseBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView spaceRecyclerView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView titleText;

  public SpaceSelectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ProgressBar progressBar
      , RecyclerView spaceRecyclerView
      , MaterialButton closeButton
      , TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.spaceRecyclerView = spaceRecyclerView;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }
}
