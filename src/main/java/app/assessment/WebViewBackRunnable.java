/*
 * Runnable that calls the web-view activity's onBackPressed when run, so back navigation can be
 * scheduled instead of invoked inline.
 */
package app.assessment;

import com.elsavo.experience.ui.home.WebViewActivity;

public final class WebViewBackRunnable implements Runnable {
    public final WebViewActivity activity;

    public WebViewBackRunnable(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void run() {
        this.activity.onBackPressed();
    }
}
