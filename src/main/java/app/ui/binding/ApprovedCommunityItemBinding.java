/*
 * Holds the four text views of one approved community row (name, email, location and address) for
 * its concrete subclass. They are set once in the constructor from views the subclass has found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ApprovedCommunityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView addressText;

  public ApprovedCommunityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView nameText
      , TextView emailText
      , TextView locationText
      , TextView addressText) {
    // The local field count goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.emailText = emailText;
    this.locationText = locationText;
    this.addressText = addressText;
  }
}
