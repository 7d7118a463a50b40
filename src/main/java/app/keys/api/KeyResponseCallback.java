/*
 * Forwards the outcome of an OkHttp call to a ResultListener. A failure becomes code -1 with no
 * response and the exception's message. A reply becomes its HTTP code, the response itself and the
 * status message.
 */
package app.keys.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class KeyResponseCallback implements Callback {
    // Counters that decide which guarded branch runs.
    public static int flowIndex;
    public static int flowSeed = 1;
    public ApiClient.ResultListener listener;

    @Override
    public final void onFailure(Call call, IOException e) {
        flowSeed = (flowIndex + 85) % 128;
        // The value -1 cannot clash with an HTTP status, because those are positive.
        this.listener.onResult(-1, null, e.getMessage());
        flowIndex = (flowSeed + 33) % 128;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int state = flowSeed + 55;
        flowIndex = state % 128;
        // The response is handed over as is, so the listener owns its body and must close it.
        this.listener.onResult(response.code(), response, response.message());
        if (state % 2 != 0) {
            throw null;
        }
    }

    public KeyResponseCallback(ApiClient.ResultListener resultListener) {
        // The listener is not checked here, so a null listener only fails when a callback arrives.
        this.listener = resultListener;
    }
}
