package app.session;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A statistics session, one for each token. It keeps the events and values that the statistics
 * code reports on this device (a plain stand-in for a statistics service: nothing is sent).
 */
public class SessionManager {
    public static final SettingsCache settingsCache = new SettingsCache();
    public static final Map<String, SessionManager> instances = new HashMap<>();
    public static final String TAG = "SessionManager";

    public final String token;
    public final SessionState state;
    public final Tracker tracker = new Tracker();
    public final Remote remote = new Remote();
    public AccountState account = new AccountState(true);
    /** While true, nothing is recorded. */
    public boolean active;
    public final List<JSONObject> events = new ArrayList<>();
    public final Map<String, Long> eventStartTimes = new HashMap<>();

    public SessionManager(Context context, String token) {
        this.token = token;
        this.state = new SessionState(context, token);
    }

    public static synchronized SessionManager getInstance(Context context, String token) {
        SessionManager session = instances.get(token);
        if (session == null) {
            session = new SessionManager(context.getApplicationContext(), token);
            instances.put(token, session);
        }
        return session;
    }

    public String getSessionId() {
        return state.getStoredId();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Records an event with its properties, the session's attributes and, when the event was
     * started with logEventName, its duration in seconds.
     */
    public synchronized void postEvent(String name, JSONObject properties, boolean automatic) {
        if (active) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            JSONObject all = new JSONObject();
            state.copyAttributesTo(all);
            if (properties != null) {
                JSONObject given = properties;
                for (java.util.Iterator<String> keys = given.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    all.put(key, given.get(key));
                }
            }
            Long start = eventStartTimes.remove(name);
            if (start != null) {
                all.put("duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
            }
            all.put("distinct_id", getSessionId());
            all.put("automatic", automatic);
            event.put("event", name);
            event.put("properties", all);
            events.add(event);
            Log.d(TAG, event.toString());
        } catch (JSONException e) {
            Log.e(TAG, "event not recorded: " + name, e);
        }
    }

    public void logEvent(String name, Map<String, Object> properties) {
        postEvent(name, properties == null ? null : new JSONObject(properties), false);
    }

    /** Starts timing the named event; its next record carries the time since. */
    public synchronized void logEventName(String name) {
        eventStartTimes.put(name, SystemClock.elapsedRealtime());
    }

    /** Adds the values to the attributes every later event carries. */
    public void updateSettings(Map<String, Object> settings) {
        synchronized (state) {
            state.attributes.putAll(settings);
        }
    }

    /**
     * The values kept about the identified user.
     */
    public class Tracker {
        public final Map<String, Object> values = new HashMap<>();

        /** Identifies the user that later values belong to. */
        public void setToken(String id) {
            synchronized (state) {
                if (!state.loaded) {
                    state.load();
                }
                state.pendingId = id;
                state.save();
            }
        }

        public synchronized void setValue(String key, Object value) {
            values.put(key, value);
        }

        /** Adds each amount to the value kept under its name. */
        public synchronized void track(Map<String, ? extends Number> amounts) {
            for (Map.Entry<String, ? extends Number> amount : amounts.entrySet()) {
                Object current = values.get(amount.getKey());
                double sum = current instanceof Number ? ((Number) current).doubleValue() : 0;
                values.put(amount.getKey(), sum + amount.getValue().doubleValue());
            }
        }
    }

    /**
     * The id the session's settings are fetched for.
     */
    public class Remote {
        public String id;

        public synchronized void fetchId(String id) {
            this.id = id;
        }
    }
}
