/*
 * Holds a user detail block's views, each stored once as a final field: an avatar placeholder
 * FrameLayout, an initials text, the avatar ImageView, a progress bar, and the name, address and
 * badge texts. No logic lives here; callers choose what each view shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarPlaceholder;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView badgeView;

  public UserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout avatarPlaceholder
      , TextView initialsText
      , ImageView avatarImage
      , ProgressBar progressBar
      , TextView nameText
      , TextView addressText
      , TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarPlaceholder = avatarPlaceholder;
    this.initialsText = initialsText;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.addressText = addressText;
    this.badgeView = badgeView;
  }
}
