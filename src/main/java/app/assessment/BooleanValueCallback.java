/*
 * A single shared ValueCallback, reached through INSTANCE, for values that android.webkit APIs
 * pass back. onReceiveValue expects a Boolean.
 */
package app.assessment;

import android.webkit.ValueCallback;

import com.elsavo.experience.ui.home.WebViewActivity;

public final class BooleanValueCallback implements ValueCallback {
    public static final BooleanValueCallback INSTANCE = new BooleanValueCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean result = (Boolean) obj;
        int i = WebViewActivity.pageIndex;
    }
}
