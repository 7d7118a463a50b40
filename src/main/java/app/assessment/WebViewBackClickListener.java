/*
 * Click handler that routes any tap on its view to the web-view activity's onBackPressed, so the
 * view acts as that screen's back control.
 */
package app.assessment;

import android.view.View;

import com.elsavo.experience.ui.home.WebViewActivity;

public final class WebViewBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
