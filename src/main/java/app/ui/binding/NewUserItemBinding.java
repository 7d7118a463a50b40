/*
 * Holds the views of one new-user item: name, email and phone texts, approve and deny images, and
 * a divider. Fields are set once in the constructor. The class binds no data, so filling the texts
 * and attaching click handling happen outside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NewUserItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView btnApprove;

  @NonNull
  public final ImageView btnDeny;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  public NewUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View divider
      , ImageView btnApprove
      , ImageView btnDeny
      , TextView tvEmail
      , TextView tvName
      , TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.btnApprove = btnApprove;
    this.btnDeny = btnDeny;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }
}
