/*
 * Exposes close and screeningCompleted to page JavaScript and forwards each call to the Context,
 * which must implement ScreeningCallback.
 */
package app.global;

import android.content.Context;
import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {
   public Context context;
   public ScreeningCallback callback;

   public JsBridge(Context mContext) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.context = mContext;
   }

   @JavascriptInterface
   public final void close() {
      // The cast is repeated on every call. A Context that does not implement ScreeningCallback
      // throws ClassCastException here.
      ScreeningCallback callback = (ScreeningCallback) this.context;
      this.callback = callback;
      Intrinsics.checkNotNull(callback);
      callback.onClose();
   }

   @JavascriptInterface
   public final void screeningCompleted(String result) {
      Intrinsics.checkNotNullParameter(result, "result");
      ScreeningCallback callback = (ScreeningCallback) this.context;
      this.callback = callback;
      Intrinsics.checkNotNull(callback);
      callback.onResult(result);
   }
}
