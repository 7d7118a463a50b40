/*
 * Continues loading WebViewActivity after an access-token refresh reported as a Resource. On
 * success, the HEALTH_ASSESSMENT portal type reloads through loadPortalUrl. VISITOR, APPROVE_WO
 * and RESERVATION rebuild the auth headers and portal URL, then load that URL into the WebView
 * with those headers. Any other type only logs. Errors are logged, and other Resource states are
 * ignored.
 */
package app.assessment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.experience.utils.enums.PORTAL_TYPE;
import com.elsavo.sdk.common.VideoEnabledWebView;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.VideoBaseBinding;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTokenObserver implements Observer {

    /**
     * This is compared against PORTAL_TYPE constant names, so it must hold a name such as
     * "VISITOR" with the same case.
     */
    public final String portalType;
    public final WebViewActivity activity;

    public WebViewTokenObserver(String portalType, WebViewActivity activity) {
        this.portalType = portalType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = portalType;
        WebViewActivity activity = this.activity;
        Resource response = (Resource) obj;
        int i = WebViewActivity.pageIndex;
        Intrinsics.checkNotNullParameter(str, "$portalType");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (response instanceof ApiSuccessResponse) {
            if (Intrinsics.areEqual(str, PORTAL_TYPE.HEALTH_ASSESSMENT.name())) {
                activity.loadPortalUrl();
            } else if (Intrinsics.areEqual(str, PORTAL_TYPE.VISITOR.name()) || Intrinsics.areEqual(str, PORTAL_TYPE.APPROVE_WO.name()) || Intrinsics.areEqual(str, PORTAL_TYPE.RESERVATION.name())) {
                activity.authHeaders = activity.getViewModel().buildAuthHeaders();
                String url = activity.getServicePortalViewModel().buildPortalUrl(str);
                // The url is stored on the activity before loading, so its url field matches the
                // page requested.
                activity.url = url;
                VideoBaseBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                VideoEnabledWebView videoEnabledWebView = binding.webView;
                Intrinsics.checkNotNull(url);
                Map<String, String> map = activity.authHeaders;
                // A null URL or header map throws NullPointerException before loadUrl is called.
                Intrinsics.checkNotNull(map);
                videoEnabledWebView.loadUrl(url, map);
            }
            // This is logged for every success, including portal types that load nothing.
            Log.d("WebViewActivity", "Access Token updated");
        } else if (response instanceof ApiErrorResponse) {
            Log.d("WebViewActivity", "Error updating Access Token");
        }
    }
}
