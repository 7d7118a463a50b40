// Stand-in for Firebase Installations, which cannot run here: the real one registers the
// installation with Google's servers. The installation id is made on this device and kept in the
// app's preferences until it is deleted.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FirebaseInstallations {
    private static final String PREFERENCES = "com.google.firebase.installations";
    private static final String KEY_ID = "fid";
    private static FirebaseInstallations instance;

    private final FirebaseApp app;
    private final SharedPreferences preferences;

    private FirebaseInstallations(FirebaseApp app) {
        this.app = app;
        this.preferences = app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInstallations getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstallations(app);
        }
        return instance;
    }

    /** The id of this installation, made on first use: 22 characters of URL-safe base64. */
    public synchronized Task<String> getId() {
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            UUID uuid = UUID.randomUUID();
            byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
                    .putLong(uuid.getLeastSignificantBits()).array();
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            preferences.edit().putString(KEY_ID, id).apply();
        }
        return Tasks.forResult(id);
    }

    public synchronized Task<Void> delete() {
        preferences.edit().remove(KEY_ID).apply();
        return Tasks.forResult(null);
    }
}
