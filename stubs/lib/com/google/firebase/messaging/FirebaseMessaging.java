// Stand-in for Firebase Cloud Messaging, which cannot run here: the real one needs Google Play
// services and Google's servers for its token and its messages. The token is made on this device
// and kept in the app's preferences; a new one reaches the app's messaging service through
// onNewToken, as with the real library. A run or a test hands an incoming message to
// deliver(RemoteMessage), which passes it to the app's service, as a push would.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    /** The action under which the app's manifest names its messaging service. */
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTO_INIT = "auto_init";
    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private final SharedPreferences preferences;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        this.preferences = app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token());
    }

    public Task<Void> deleteToken() {
        synchronized (this) {
            preferences.edit().remove(KEY_TOKEN).apply();
        }
        return Tasks.forResult(null);
    }

    public boolean isAutoInitEnabled() {
        return preferences.getBoolean(KEY_AUTO_INIT, true);
    }

    /** With auto-init on, a token is made at once if there is none. */
    public void setAutoInitEnabled(boolean enable) {
        preferences.edit().putBoolean(KEY_AUTO_INIT, enable).apply();
        if (enable) {
            token();
        }
    }

    /** Hands a message sent to this app to its messaging service, as a push does. */
    public void deliver(RemoteMessage message) {
        FirebaseMessagingService service = startService();
        if (service != null) {
            try {
                service.onMessageReceived(message);
            } finally {
                service.onDestroy();
            }
        }
    }

    /** The current token; a new one is made, and handed to the messaging service, when there is none. */
    private String token() {
        String token;
        synchronized (this) {
            token = preferences.getString(KEY_TOKEN, null);
            if (token != null) {
                return token;
            }
            token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        FirebaseMessagingService service = startService();
        if (service != null) {
            try {
                service.onNewToken(token);
            } finally {
                service.onDestroy();
            }
        }
        return token;
    }

    /** Makes the service that the app's manifest names for messaging events, or null if it names none. */
    private FirebaseMessagingService startService() {
        Context context = app.getApplicationContext();
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            Log.w(TAG, "No service for " + ACTION_MESSAGING_EVENT + " in the manifest; the message is dropped");
            return null;
        }
        String name = services.get(0).serviceInfo.name;
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(name).getDeclaredConstructor().newInstance();
            service.attachContext(context);
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create messaging service " + name, e);
        }
    }
}
