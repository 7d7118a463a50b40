/*
 * Shared stateless singleton for web-view calls that need a Boolean callback but ignore its
 * outcome.
 */
package app.assessment;

import android.webkit.ValueCallback;

public final class EmptyValueCallback implements ValueCallback<Boolean> {
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    // The result is ignored.
    @Override
    public final void onReceiveValue(Boolean value) {
    }
}
