/*
 * Renders a ZXing BitMatrix into a bitmap of the same size, one pixel per matrix cell, and passes
 * the finished bitmap to a callback. As a Function0 it does nothing until invoked.
 */
package app.global;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BitmapRenderer extends Lambda implements Function0 {
   public final BitMatrix matrix;
   public final Function1<Bitmap, Unit> onBitmapReady;

   @SuppressWarnings("unchecked")
   public BitmapRenderer(BitMatrix matrix, Function1<? super Bitmap, Unit> onBitmapReady) {
      // Arity zero, matching Function0's no-argument invoke.
      super(0);
      this.matrix = matrix;
      this.onBitmapReady = (Function1<Bitmap, Unit>) onBitmapReady;
   }

   @Override
   public Object invoke() {
      BitMatrix matrix = this.matrix;
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      // RGB_565 stores no alpha, which is enough for opaque two-colour output.
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, height, Bitmap.Config.RGB_565)");
      // Set cells are drawn black, the rest white
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            bitmap.setPixel(x, y, this.matrix.get(x, y) ? -16777216 : -1);
         }
      }

      // The callback runs synchronously on the invoking thread, after every pixel has been
      // written.
      this.onBitmapReady.invoke(bitmap);
      return Boolean.FALSE;
   }
}
