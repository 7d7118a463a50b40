/*
 * Abstract holder for a layout with an action button and a recycler view. A concrete binding
 * passes in the views it found, and the constructor keeps the button and the list as public final
 * fields for callers to wire up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
  public ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView headerText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  // views
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;
}
