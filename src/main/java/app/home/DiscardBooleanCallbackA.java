/*
 * Shared no-op ValueCallback: the value is cast to Boolean and then ignored, so a non-Boolean
 * value throws ClassCastException.
 */
package app.home;

import android.webkit.ValueCallback;

public final class DiscardBooleanCallbackA implements ValueCallback {
    public static final DiscardBooleanCallbackA INSTANCE = new DiscardBooleanCallbackA();

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = HelpWebFragment.DEFAULT_FLAG;
    }
}
