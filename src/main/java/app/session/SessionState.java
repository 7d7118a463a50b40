package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The ids and common attributes of a statistics session, kept in the session's preferences. The
 * fields are read and written under the object's lock, after load.
 */
public class SessionState {
    public final SharedPreferences prefs;
    public boolean loaded;
    public String anonymousId;
    public boolean hadPersistedId;
    public String distinctId;
    public String pendingId;
    public boolean userIdPresent;
    public final Map<String, Object> attributes = new HashMap<>();

    public SessionState(Context context, String token) {
        this.prefs = context.getSharedPreferences("session_state_" + token, Context.MODE_PRIVATE);
    }

    public synchronized void load() {
        anonymousId = prefs.getString("anonymous_id", null);
        hadPersistedId = prefs.getBoolean("had_persisted_id", false);
        distinctId = prefs.getString("distinct_id", null);
        pendingId = prefs.getString("pending_id", null);
        userIdPresent = prefs.getBoolean("user_id_present", false);
        loaded = true;
    }

    public synchronized void save() {
        prefs.edit()
                .putString("anonymous_id", anonymousId)
                .putBoolean("had_persisted_id", hadPersistedId)
                .putString("distinct_id", distinctId)
                .putString("pending_id", pendingId)
                .putBoolean("user_id_present", userIdPresent)
                .apply();
    }

    /**
     * The id this device is known by: the distinct id, or a new random one kept from now on.
     */
    public synchronized String getStoredId() {
        if (!loaded) {
            load();
        }
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
            save();
        }
        return distinctId;
    }

    /** The id given to the tracker, or null while none has been. */
    public synchronized String getPendingId() {
        if (!loaded) {
            load();
        }
        return pendingId;
    }

    public synchronized void copyAttributesTo(JSONObject target) {
        for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
            try {
                target.put(attribute.getKey(), attribute.getValue());
            } catch (JSONException e) {
                // a value JSON cannot hold is left out
            }
        }
    }
}
