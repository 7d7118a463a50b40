package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;

import app.ui.binding.QrCodeItemBinding;

/**
 * Receives the finished QR bitmap and posts the view update to the adapter's activity UI thread,
 * because the calling thread is not known here.
 */
public final class QrBitmapCallback extends b.q.b.k_2 implements b.q.a.l_2 {
   public final QrCodeCarouselAdapter adapter;
   public final QrCodeItemBinding dataBinding;

   public QrBitmapCallback(QrCodeCarouselAdapter adapter, QrCodeItemBinding dataBinding) {
      super(1);
      this.adapter = adapter;
      this.dataBinding = dataBinding;
   }

   @Override
   public Object invoke(Object value) {
      Bitmap bitmap = (Bitmap)value;
      b.q.b.i_2.e(bitmap, "it");
      Activity activity = this.adapter.activity;
      QrCodeItemBinding dataBinding = this.dataBinding;
      activity.runOnUiThread(new QrBitmapRunnable(dataBinding, bitmap));
      return b.k_2.a;
   }
}
