/*
 * Shows a handbook child page in WebViewActivity once its Resource arrives. A success passes the
 * child's title and HTML to loadContent with a null first argument. An error writes its message to
 * the log under the tag "WebView", and other states are ignored.
 */
package app.assessment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.sdk.common.models.experience.response.Handbook;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class HandbookChildPageObserver implements Observer {

    public final WebViewActivity activity;

    public HandbookChildPageObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        WebViewActivity activity = this.activity;
        Resource response = (Resource) obj;
        int i = WebViewActivity.pageIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (response instanceof ApiSuccessResponse) {
            // The body is cast to Handbook.Page.Children, so any other body type throws
            // ClassCastException.
            activity.loadContent((String) null, ((Handbook.Page.Children) ((ApiSuccessResponse) response).body).getTitle(), ((Handbook.Page.Children) ((ApiSuccessResponse) response).body).getHtml_page());
        } else if (response instanceof ApiErrorResponse) {
            Log.d("WebView", ((ApiErrorResponse) response).errorMessage);
        }
    }
}
