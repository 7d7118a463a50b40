package app.testing;

import android.content.Context;
import android.net.ConnectivityManager;

import app.auth.prefs.AuthPrefs;
import app.env.switcher.EnvironmentUrls;
import app.network.session.SessionStore;
import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.livedata.LiveDataRegistry;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;

import com.elsavo.sdk.common.models.onescreen.response.Person;
import com.elsavo.sdk.common.models.v4.response.V4Requester;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stand.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the back-end stand-in with the app's address settings pointed at it, and
 * the session a finished sign-in leaves behind.
 */
public final class Backend {
    private Backend() {
    }

    /** Starts the stand-in and stores its address as the app, auth and assessment URLs, as the
     *  environment dialog's Save does, then lets the app load them. */
    public static BackendServer start() {
        // Codes posted in an earlier test (e.g. 3, a refused token refresh) would reach this test's
        // screens as soon as they observe them; a fresh process holds none.
        LiveDataRegistry.liveDataMap.clear();
        BackendServer server = BackendServer.start();
        AuthPrefs.AuthPrefsStore.saveAppUrl(server.baseUrl());
        AuthPrefs.AuthPrefsStore.saveAuthUrl(server.baseUrl());
        AuthPrefs.AuthPrefsStore.saveAssessmentUrl(server.baseUrl());
        AuthPrefs.AuthPrefsStore.writePref(AppGlobals.appContext, PreferenceKeys.key, "play_store_url_pref_key_for_sp",
                server.baseUrl() + "store/apps/details?id=%1$s");
        AuthPrefs.AuthPrefsStore.saveConnectivityProbeUrl(server.baseUrl() + "generate_204");
        AuthPrefs.AuthPrefsStore.saveSocketProbeHost(java.net.URI.create(server.baseUrl()).getHost());
        AuthPrefs.AuthPrefsStore.saveHelpUrl(server.baseUrl() + "help");
        EnvironmentUrls.Companion.initUrls();
        return server;
    }

    /** Stores the seed person's token and person, as the sign-in's token and person steps do. */
    public static Person signIn(BackendServer server) throws Exception {
        AuthPrefs.AuthPrefsStore.saveLoginResponse(server.signIn());
        SessionStore.cachedSession = null; // the refresh client is rebuilt for this server, as LoginStateObserver does
        Request request = new Request.Builder().url(server.baseUrl() + "api/person")
                .header("Authorization", "Bearer " + AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Person person = new Gson().fromJson(response.body().string(), Person.class);
            new PreferenceLiveData<Person>("person_pref_key_for_sp").writePreference(person);
            return person;
        }
    }

    /** Stores the signed-in person's V4 requester (from getV4Contacts) and V4 token, as Home does. */
    public static V4Requester signInV4(BackendServer server) throws Exception {
        AuthPrefs.AuthPrefsStore.saveV4Token(server.v4Token());
        Request request = new Request.Builder().url(server.baseUrl() + "ola/v4/contacts")
                .header("Authorization", "Bearer " + AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            V4Requester requester = new Gson().fromJson(response.body().string(), V4Requester[].class)[0];
            new PreferenceLiveData<V4Requester>("app_v4_requester_pref_key_for_sp").writePreference(requester);
            return requester;
        }
    }

    /** The system tells the network callbacks the app has registered (a tab's connectivity watch) that
     *  the network is up, as Android does on registering; the app then probes the stand-in. */
    public static void networkUp(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(cm.getActiveNetwork());
        }
    }
}
