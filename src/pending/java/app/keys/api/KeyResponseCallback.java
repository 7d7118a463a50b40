package app.keys.api;

import java.io.IOException;

import k.f_2;
import k.g_2;
import k.j0;

public final class KeyResponseCallback implements g_2 {
    // Counters that decide which guarded branch runs.
    public static int flowIndex;
    public static int flowSeed = 1;
    public ApiClient.ResultListener listener;

    @Override
    public final void b(f_2 call, IOException e) {
        flowSeed = (flowIndex + 85) % 128;
        this.listener.onResult(-1, null, e.getMessage());
        flowIndex = (flowSeed + 33) % 128;
    }

    @Override
    public final void a(f_2 call, j0 response) {
        int state = flowSeed + 55;
        flowIndex = state % 128;
        this.listener.onResult(response.h0, response, response.g0);
        if (state % 2 != 0) {
            throw null;
        }
    }

    public KeyResponseCallback(ApiClient.ResultListener resultListener) {
        this.listener = resultListener;
    }
}
