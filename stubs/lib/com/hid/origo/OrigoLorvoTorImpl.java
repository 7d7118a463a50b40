// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: the mobile keys of
// this device. There is no Origo server here: the invitation codes are those a run or a test
// makes with addInvitation, each naming the keys it issues. Endpoint setup with such a code uses
// it up, sets up the endpoint and stores the keys it issued in the app's preferences; an unknown
// code fails with INVALID_INVITATION_CODE. The keys the Origo server issues, updates or revokes
// later (issueKey, updateKey, revokeKey) reach the device at its next endpoint update. Every
// callback is called before the method returns.
// (Held with the app file it implements.)
package com.hid.origo;

import android.content.Context;
import android.content.SharedPreferences;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.ProgressEvent;
import com.hid.origo.api.OrigoApplicationProperty;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoLorvoTorApiErrorCode;
import com.hid.origo.api.OrigoLorvoTorCallback;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.api.OrigoLorvoTorProgressCallback;
import com.hid.origo.api.OrigoMobileKey;

import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.broadcast.LorvoTorApi;
import app.broadcast.ProgressEventHolder;
import app.lorvotor.EndpointSetupTask;

public class OrigoLorvoTorImpl implements LorvoTorApi {
    private static final String PREFERENCES = "com.hid.origo.mobilekeys";
    private static final String KEY_ENDPOINT_ID = "endpoint_id";
    private static final String KEY_KEYS = "keys";
    private static final Map<String, List<String[]>> INVITATIONS = new HashMap<>();
    /** The server's changes not yet on the device: {name, label}, a null label revoking the key. */
    private static final List<String[]> SERVER_CHANGES = new ArrayList<>();

    private final SharedPreferences preferences;

    public OrigoLorvoTorImpl(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Makes an invitation code that issues a key of this name and label at endpoint setup; called
     * again with the same code, the invitation issues one more key.
     */
    public static void addInvitation(String invitationCode, String keyName, String keyLabel) {
        synchronized (INVITATIONS) {
            String code = normalize(invitationCode);
            List<String[]> keys = INVITATIONS.get(code);
            if (keys == null) {
                keys = new ArrayList<>();
                INVITATIONS.put(code, keys);
            }
            keys.add(new String[]{keyName, keyLabel});
        }
    }

    public static void clearInvitations() {
        synchronized (INVITATIONS) {
            INVITATIONS.clear();
            SERVER_CHANGES.clear();
        }
    }

    /** The server issues one more key of this name and label to the endpoint. */
    public static void issueKey(String keyName, String keyLabel) {
        updateKey(keyName, keyLabel);
    }

    /** The server gives the endpoint's key of this name a new label (or issues it). */
    public static void updateKey(String keyName, String keyLabel) {
        synchronized (INVITATIONS) {
            SERVER_CHANGES.add(new String[]{keyName, keyLabel});
        }
    }

    /** The server revokes the endpoint's key of this name. */
    public static void revokeKey(String keyName) {
        synchronized (INVITATIONS) {
            SERVER_CHANGES.add(new String[]{keyName, null});
        }
    }

    /** Codes are read without their dashes and spaces, in any case. */
    private static String normalize(String invitationCode) {
        return invitationCode == null ? "" : invitationCode.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    @Override
    public void applicationStartup(OrigoLorvoTorCallback listener, OrigoApplicationProperty... properties) {
        listener.handleLorvoTorTransactionCompleted();
    }

    @Override
    public void endpointSetup(OrigoLorvoTorCallback listener, String invitationCode, OrigoApplicationProperty... properties) {
        setUp(new EndpointSetupTask(this, null, invitationCode, properties, listener));
    }

    /** Runs the setup the task keeps: its invitation code issues the keys, its callback hears how it went. */
    private void setUp(EndpointSetupTask task) {
        List<String[]> issued;
        synchronized (INVITATIONS) {
            issued = INVITATIONS.remove(normalize(task.endpointName));
        }
        if (issued == null) {
            task.origoCallback.handleLorvoTorTransactionFailed(new OrigoLorvoTorException(OrigoLorvoTorApiErrorCode.INVALID_INVITATION_CODE));
            return;
        }
        synchronized (this) {
            List<String[]> keys = storedKeys();
            keys.addAll(issued);
            SharedPreferences.Editor editor = preferences.edit().putString(KEY_KEYS, toJson(keys));
            if (!preferences.contains(KEY_ENDPOINT_ID)) {
                editor.putString(KEY_ENDPOINT_ID, UUID.randomUUID().toString());
            }
            editor.apply();
        }
        task.origoCallback.handleLorvoTorTransactionCompleted();
    }

    /** Brings the endpoint's keys up to date with the server's changes since the last update. */
    @Override
    public void endpointUpdate(OrigoLorvoTorProgressCallback listener) {
        if (!isEndpointSetupComplete()) {
            listener.handleLorvoTorTransactionFailed(new OrigoLorvoTorException(OrigoLorvoTorApiErrorCode.ENDPOINT_NOT_SETUP));
            return;
        }
        List<String[]> changes;
        synchronized (INVITATIONS) {
            changes = new ArrayList<>(SERVER_CHANGES);
            SERVER_CHANGES.clear();
        }
        synchronized (this) {
            List<String[]> keys = storedKeys();
            for (String[] change : changes) {
                String[] held = null;
                for (String[] key : keys) {
                    if (String.valueOf(key[0]).equals(change[0])) {
                        held = key;
                    }
                }
                if (change[1] == null) {
                    keys.remove(held);
                } else if (held != null) {
                    held[1] = change[1];
                } else {
                    keys.add(change);
                }
            }
            preferences.edit().putString(KEY_KEYS, toJson(keys)).apply();
        }
        listener.handleLorvoTorTransactionProgress(new ProgressEventHolder(new ProgressEvent(100)));
        listener.handleLorvoTorTransactionCompleted();
    }

    private static String toJson(List<String[]> keys) {
        JSONArray array = new JSONArray();
        for (String[] key : keys) {
            array.put(new JSONArray().put(key[0]).put(key[1]));
        }
        return array.toString();
    }

    @Override
    public boolean isEndpointSetupComplete() {
        return preferences.contains(KEY_ENDPOINT_ID);
    }

    @Override
    public synchronized List<OrigoMobileKey> listLorvoTor() throws OrigoLorvoTorException {
        checkSetUp();
        List<OrigoMobileKey> keys = new ArrayList<>();
        for (String[] key : storedKeys()) {
            keys.add(new OrigoMobileKey(key[0], new MobileKey(key[1], null)));
        }
        return keys;
    }

    @Override
    public synchronized OrigoEndpointInfo getEndpointInfo() throws OrigoLorvoTorException {
        checkSetUp();
        long size = 0;
        for (String[] key : storedKeys()) {
            size += String.valueOf(key[0]).getBytes(StandardCharsets.UTF_8).length
                    + String.valueOf(key[1]).getBytes(StandardCharsets.UTF_8).length;
        }
        return new OrigoEndpointInfo(preferences.getString(KEY_ENDPOINT_ID, null), size);
    }

    private void checkSetUp() throws OrigoLorvoTorException {
        if (!isEndpointSetupComplete()) {
            throw new OrigoLorvoTorException(OrigoLorvoTorApiErrorCode.ENDPOINT_NOT_SETUP);
        }
    }

    private List<String[]> storedKeys() {
        List<String[]> keys = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(KEY_KEYS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONArray key = array.getJSONArray(i);
                keys.add(new String[]{key.optString(0, null), key.optString(1, null)});
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Stored mobile keys are unreadable", e);
        }
        return keys;
    }
}
