package app.v4;

import android.content.Context;
import android.content.SharedPreferences;

import b.q.b.i_2;
import b.v.f_2;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.network.client.GsonConverterHolder;
import app.auth.interceptor.AuthSessionHolder;
import app.auth.interceptor.TokenAuthenticator;
import app.network.config.NetworkConfig;
import app.network.client.v4.V4RetrofitHolder;
import app.workorder.api.WorkOrderApi;

import common.outline.ArithUtil;
import g.g.a.a.a.d;
import g.h.d.k_2;

import java.util.concurrent.TimeUnit;

import k.d0;

import o.z;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Lazily builds the work order API from the requester JSON stored in shared preferences, then
 * caches it in instance for every later call.
 */
public final class V4RequesterProvider {
    public static WorkOrderApi instance;

    public static final WorkOrderApi getV4Api() {
        // Setup runs only while instance is null; once set, later calls skip the preferences and
        // network setup, so a changed stored requester has no effect until instance is reset.
        if (instance == null) {
            Context context = AppGlobals.appContext;
            i_2.c(context);
            String prefKey = PreferenceKeys.prefKey;
            i_2.c(prefKey);
            // The stored requester carries the base URL of the work order API
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefKey, 0);
            Object storedRequester;
            // Without a stored requester nothing is built and instance stays null, so the whole
            // setup is tried again on the next call.
            if (sharedPreferences.contains("app_v4_requester_pref_key_for_sp")) {
                String json = sharedPreferences.getString("app_v4_requester_pref_key_for_sp", null);
                k_2 gsonBuilder = new k_2();
                gsonBuilder.k = true;
                storedRequester = gsonBuilder.a().b(json, V4Requester.class);
            } else {
                storedRequester = null;
            }
            V4Requester requester = (V4Requester) storedRequester;
            z retrofit;
            if (V4RetrofitHolder.retrofit == null && requester != null) {
                String workOrderApiBaseUri = requester.getWorkOrderApiBaseUri();
                // A null or blank base URI leaves retrofit null and builds no client.
                if (workOrderApiBaseUri != null && !f_2.o(workOrderApiBaseUri)) {
                    String baseUrl = i_2.k(requester.getWorkOrderApiBaseUri(), "/");
                    z.b_2 builder = ArithUtil.newRetrofitBuilder(baseUrl);
                    d interceptor = ArithUtil.createRequestInterceptor(builder.d, GsonConverterHolder.getGsonConverterFactory());
                    builder.e.add(interceptor);
                    // One OkHttp client is shared through NetworkConfig and built only once; later
                    // providers reuse it with the interceptors and timeouts set here.
                    if (NetworkConfig.okHttpClient == null) {
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
                        loggingInterceptor.c(HttpLoggingInterceptor.Level.HEADERS);
                        loggingInterceptor.c(HttpLoggingInterceptor.Level.BODY);
                        d0.a clientBuilder = new d0.a();
                        clientBuilder.a(loggingInterceptor);
                        Context appContext = AppGlobals.appContext;
                        i_2.c(appContext);
                        clientBuilder.a(new g.e.a.a.a(appContext, null, null, null, 14));
                        long timeout = NetworkConfig.timeoutSeconds;
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Both timeouts take the same NetworkConfig.timeoutSeconds value, read as
                        // seconds.
                        clientBuilder.c(timeout, unit);
                        clientBuilder.d(NetworkConfig.timeoutSeconds, unit);
                        // The session's shared TokenAuthenticator is created on first use, so all
                        // clients built here share one object.
                        if (AuthSessionHolder.authenticator == null) {
                            AuthSessionHolder.authenticator = new TokenAuthenticator(null);
                        }
                        TokenAuthenticator authInterceptor = AuthSessionHolder.authenticator;
                        i_2.c(authInterceptor);
                        clientBuilder.a(authInterceptor);
                        if (AuthSessionHolder.authenticator == null) {
                            AuthSessionHolder.authenticator = new TokenAuthenticator(null);
                        }
                        TokenAuthenticator authenticator = AuthSessionHolder.authenticator;
                        i_2.c(authenticator);
                        clientBuilder.g = authenticator;
                        NetworkConfig.okHttpClient = new d0(clientBuilder);
                    }
                    d0 client = NetworkConfig.okHttpClient;
                    i_2.c(client);
                    builder.c(client);
                    retrofit = builder.b();
                    i_2.d(retrofit, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(V4OkHttpSingleton.instance)\n                .build()");
                    // Stored in the holder so the Retrofit built here can be reused.
                    V4RetrofitHolder.retrofit = retrofit;
                } else {
                    retrofit = null;
                }
            } else {
                retrofit = null;
            }

            // A null retrofit leaves instance null.
            instance = retrofit != null ? retrofit.b(WorkOrderApi.class) : null;
        }

        WorkOrderApi api = instance;
        i_2.c(api);
        return api;
    }
}
