/*
 * Abstract binding for an access-request row with full name, email, location name and date text
 * views plus approve and decline buttons. The constructor keeps each view from a concrete subclass
 * in a final field. No click handling is set here, so the code holding the binding attaches it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CommunityAccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final MaterialButton declineButton;

  public CommunityAccessBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView fullNameText
      , TextView emailText
      , TextView locationNameText
      , TextView dateText
      , MaterialButton approveButton
      , MaterialButton declineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullNameText = fullNameText;
    this.emailText = emailText;
    this.locationNameText = locationNameText;
    this.dateText = dateText;
    this.approveButton = approveButton;
    this.declineButton = declineButton;
  }
}
