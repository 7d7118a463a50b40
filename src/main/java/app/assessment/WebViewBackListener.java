/*
 * Click listener that forwards any click on its view to WebViewActivity.onBackPressed, so that
 * view acts like the back action for the activity.
 */
package app.assessment;

import android.view.View;

import com.elsavo.experience.ui.home.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewBackListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity activity = this.activity;
        int i = WebViewActivity.pageIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
