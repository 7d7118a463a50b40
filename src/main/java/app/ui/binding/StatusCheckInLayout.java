/*
 * Holds a check-in status layout's views as final fields: an image, and texts for the pass name,
 * the two invite lines and the company name. A concrete subclass passes the views in once, and
 * callers set their content directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusCheckInLayout extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView passName;

  @NonNull
  public final TextView inviteEnter;

  @NonNull
  public final TextView invitePass;

  @NonNull
  public final TextView companyName;

  public StatusCheckInLayout(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imageView
      , TextView passName
      , TextView inviteEnter
      , TextView invitePass
      , TextView companyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.passName = passName;
    this.inviteEnter = inviteEnter;
    this.invitePass = invitePass;
    this.companyName = companyName;
  }
}
