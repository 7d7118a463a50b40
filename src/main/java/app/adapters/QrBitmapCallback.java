/*
 * Receives the finished QR bitmap on whatever thread produced it and posts a QrBitmapRunnable to
 * the adapter's activity, so the row is updated on the UI thread.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;

import app.ui.binding.QrCodeItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class QrBitmapCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final QrCodeCarouselAdapter adapter;
   public final QrCodeItemBinding dataBinding;

   public QrBitmapCallback(QrCodeCarouselAdapter adapter, QrCodeItemBinding dataBinding) {
      // The argument 1 sets the arity of this one-argument function.
      super(1);
      this.adapter = adapter;
      this.dataBinding = dataBinding;
   }

   @Override
   public Object invoke(Object value) {
      Bitmap bitmap = (Bitmap)value;
      // A null value throws here, before anything is posted.
      Intrinsics.checkNotNullParameter(bitmap, "it");
      Activity activity = this.adapter.activity;
      QrCodeItemBinding dataBinding = this.dataBinding;
      activity.runOnUiThread(new QrBitmapRunnable(dataBinding, bitmap));
      // Returns Unit because the Function1 contract requires a return value.
      return kotlin.Unit.INSTANCE;
   }
}
