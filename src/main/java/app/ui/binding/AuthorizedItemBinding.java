/*
 * Abstract binding for one row holding name, email and category text views and an unauthorize
 * button; the constructor passes its first three arguments to ViewDataBinding and keeps the four
 * views, supplied by a concrete subclass, in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AuthorizedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final MaterialButton unauthorizeButton;

  public AuthorizedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView nameText
      , TextView emailText
      , TextView categoryText
      , MaterialButton unauthorizeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.emailText = emailText;
    this.categoryText = categoryText;
    this.unauthorizeButton = unauthorizeButton;
  }
}
