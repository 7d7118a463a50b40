// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: registers the app's
// listener for the openings of any reader; ReaderConnectionController tells every registered
// listener of each one.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReaderConnectionCallback {
    private static final List<ReaderConnectionListener> LISTENERS = new CopyOnWriteArrayList<>();

    private final Context context;
    private ReaderConnectionListener listener;

    public ReaderConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(ReaderConnectionListener listener) {
        unregisterReceiver();
        this.listener = listener;
        LISTENERS.add(listener);
    }

    public void unregisterReceiver() {
        if (listener != null) {
            LISTENERS.remove(listener);
            listener = null;
        }
    }

    /** The listeners registered now. */
    public static List<ReaderConnectionListener> registeredListeners() {
        return new ArrayList<>(LISTENERS);
    }
}
