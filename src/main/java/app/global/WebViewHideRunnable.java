/*
 * Asks a web view's chrome client to hide its custom view, and does nothing when no chrome client
 * is set.
 */
package app.global;

import com.elsavo.sdk.common.VideoEnabledWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewHideRunnable implements Runnable {
   public final VideoEnabledWebView webView;

   public WebViewHideRunnable(VideoEnabledWebView webView) {
      this.webView = webView;
   }

   @Override
   public final void run() {
      VideoEnabledWebView webView = this.webView;
      // A null web view fails here, before the chrome client is read.
      Intrinsics.checkNotNullParameter(webView, "this$0");
      VideoChromeClient chromeClient = webView.chromeClient;
      if (chromeClient != null) {
         Intrinsics.checkNotNull(chromeClient);
         chromeClient.onHideCustomView();
      }
   }
}
