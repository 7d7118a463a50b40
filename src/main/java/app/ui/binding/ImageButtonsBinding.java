/*
 * Abstract holder for a layout with two image buttons and four text views under a
 * constraint-layout root. A concrete binding passes in the views it found, and the constructor
 * stores each argument as a public final field in the same order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding {
  /**
   * Four of the arguments are TextViews, so the compiler cannot catch a swapped title, subtitle,
   * detail or footer. Keep the order in step with the subclass.
   */
  public ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageButton leftImageButton,
      AppCompatImageButton rightImageButton, TextView titleText, TextView subtitleText,
      TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftImageButton = leftImageButton;
    this.rightImageButton = rightImageButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageButton leftImageButton;

  @NonNull
  public final AppCompatImageButton rightImageButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;
}
