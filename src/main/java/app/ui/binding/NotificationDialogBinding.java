/*
 * Holds the views of a notification dialog. These are a status image, four texts for user name,
 * opening message, business name and closing message, a separate approved message, and action and
 * dismiss buttons. All references are final and set once by the constructor, and filling the texts
 * and wiring the buttons happen outside this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class NotificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView messageStartText;

  @NonNull
  public final TextView businessNameText;

  @NonNull
  public final TextView messageEndText;

  @NonNull
  public final TextView approvedMessageText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton dismissButton;

  /**
   * Both buttons share the MaterialButton type, so swapping the actionButton and dismissButton
   * arguments would compile but bind the wrong views.
   */
  public NotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView statusImage
      , TextView userNameText
      , TextView messageStartText
      , TextView businessNameText
      , TextView messageEndText
      , TextView approvedMessageText
      , MaterialButton actionButton
      , MaterialButton dismissButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.userNameText = userNameText;
    this.messageStartText = messageStartText;
    this.businessNameText = businessNameText;
    this.messageEndText = messageEndText;
    this.approvedMessageText = approvedMessageText;
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
  }
}
