/*
 * Holds the four views of a QR code item, the name, QR image, progress bar and valid-until text,
 * as final fields set in the constructor. QrCodeCarouselItemBinding supplies them after finding
 * them by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QrCodeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView validUntilText;

  public QrCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView nameText
      , ImageView qrImage
      , ProgressBar progressBar
      , TextView validUntilText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.qrImage = qrImage;
    this.progressBar = progressBar;
    this.validUntilText = validUntilText;
  }
}
