/*
 * Loads a handbook page into the web-view activity once its request succeeds, passing the page's
 * external URL, title and HTML content to loadContent. An error only logs its message under the
 * WebView tag, and other states are ignored.
 */
package app.assessment;

import android.util.Log;

import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.sdk.common.models.experience.response.Handbook;

import androidx.lifecycle.Observer;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class HandbookPageObserver implements Observer {
    public final WebViewActivity activity;

    public HandbookPageObserver(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof ApiSuccessResponse) {
            ApiSuccessResponse success = (ApiSuccessResponse) resource;
            // The success body must be a handbook page, or the cast throws ClassCastException.
            activity.loadContent(((Handbook.Page) success.body).getExternal_url(),
                    ((Handbook.Page) success.body).getTitle(),
                    ((Handbook.Page) success.body).getHtml_page());
        } else if (resource instanceof ApiErrorResponse) {
            Log.d("WebView", ((ApiErrorResponse) resource).errorMessage);
        }
    }
}
