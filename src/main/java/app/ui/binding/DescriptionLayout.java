/*
 * Abstract binding for a description field made of an edit text, an error view and an error text.
 * The constructor stores the three views from a concrete subclass, such as
 * DescriptionLayoutBinding in this package, in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionLayout extends ViewDataBinding {
  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final View errorView;

  @NonNull
  public final TextView descriptionErrorText;

  public DescriptionLayout(Object _bindingComponent, View _root, int _localFieldCount
      , EditText descriptionEditText
      , View errorView
      , TextView descriptionErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionEditText = descriptionEditText;
    this.errorView = errorView;
    this.descriptionErrorText = descriptionErrorText;
  }
}
