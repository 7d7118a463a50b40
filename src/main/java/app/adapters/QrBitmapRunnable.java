/*
 * Runs on the UI thread to finish a QR row: it hides the progress bar, shows the validity and name
 * texts, and puts the bitmap into the QR image view.
 */
package app.adapters;

import android.view.View;
import android.graphics.Bitmap;

import app.ui.binding.QrCodeItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class QrBitmapRunnable implements Runnable {
   public final QrCodeItemBinding dataBinding;
   public final Bitmap bitmap;

   public QrBitmapRunnable(QrCodeItemBinding dataBinding, Bitmap bitmap) {
      this.dataBinding = dataBinding;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      QrCodeItemBinding dataBinding = this.dataBinding;
      Bitmap bitmap = this.bitmap;
      // Throws if either captured value is null, before any view is changed.
      Intrinsics.checkNotNullParameter(dataBinding, "$dataBinding");
      Intrinsics.checkNotNullParameter(bitmap, "$it");
      dataBinding.progressBar.setVisibility(View.GONE);
      dataBinding.validUntilText.setVisibility(View.VISIBLE);
      dataBinding.nameText.setVisibility(View.VISIBLE);
      dataBinding.qrImage.setImageBitmap(bitmap);
   }
}
