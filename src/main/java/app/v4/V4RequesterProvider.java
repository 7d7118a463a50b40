/*
 * Builds the WorkOrderApi on first use and returns the same object afterwards. Its base URL comes
 * from a V4Requester stored as JSON in the app's shared preferences. The OkHttp client and token
 * authenticator live in the static holders NetworkConfig and AuthSessionHolder; they are created
 * here only if empty and are otherwise reused. The API is created only when
 * RetrofitHolder.retrofit is still empty and a requester with a non-blank work order base URL is
 * stored. In any other case, instance stays null and the final not-null check throws.
 */
package app.v4;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.network.client.GsonConverterHolder;
import app.auth.interceptor.AuthSessionHolder;
import app.auth.interceptor.TokenAuthenticator;
import app.network.config.NetworkConfig;
import app.network.config.RetrofitHolder;
import app.workorder.api.WorkOrderApi;

import app.util.ArithUtil;
import app.network.adapter.LiveDataCallAdapterFactory;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Static members only; no instance is needed.
 */
public final class V4RequesterProvider {
    /**
     * Public and static. Once it is non-null, getV4Api returns it without rereading preferences,
     * so a later change to the stored requester has no effect.
     */
    public static WorkOrderApi instance;

    public static final WorkOrderApi getV4Api() {
        if (instance == null) {
            Context context = AppGlobals.appContext;
            // AppGlobals.appContext must be set before the first call, or this check throws.
            Intrinsics.checkNotNull(context);
            String prefKey = PreferenceKeys.key;
            Intrinsics.checkNotNull(prefKey);
            // The stored requester carries the base URL of the work order API
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefKey, 0);
            Object storedRequester;
            // If the key is missing, the requester stays null and all of the setup below is
            // skipped.
            if (sharedPreferences.contains("app_v4_requester_pref_key_for_sp")) {
                String json = sharedPreferences.getString("app_v4_requester_pref_key_for_sp", null);
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient parsing lets Gson accept loosely formed JSON, such as unquoted names,
                // instead of rejecting it.
                gsonBuilder.setLenient();
                storedRequester = gsonBuilder.create().fromJson(json, V4Requester.class);
            } else {
                storedRequester = null;
            }
            V4Requester requester = (V4Requester) storedRequester;
            Retrofit retrofit;
            if (RetrofitHolder.retrofit == null && requester != null) {
                String workOrderApiBaseUri = requester.getWorkOrderApiBaseUri();
                // A blank value such as "   " is treated the same as a missing one.
                if (workOrderApiBaseUri != null && !StringsKt.isBlank(workOrderApiBaseUri)) {
                    // Retrofit requires a base URL ending in "/"; for example, a stored "host/api"
                    // becomes "host/api/".
                    String baseUrl = Intrinsics.stringPlus(requester.getWorkOrderApiBaseUri(), "/");
                    Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(baseUrl);
                    LiveDataCallAdapterFactory interceptor = ArithUtil.createRequestInterceptor(builder.converterFactories(), GsonConverterHolder.getGsonConverterFactory());
                    builder.callAdapterFactories().add(interceptor);
                    // The client is built once and shared through NetworkConfig; if it already
                    // exists, its interceptors and timeouts are used unchanged.
                    if (NetworkConfig.okHttpClient == null) {
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                        // Replaces the HEADERS level set just before: BODY when the app is
                        // debuggable and NONE otherwise, so the first setLevel call has no lasting
                        // effect.
                        loggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        clientBuilder.addInterceptor(loggingInterceptor);
                        Context appContext = AppGlobals.appContext;
                        Intrinsics.checkNotNull(appContext);
                        // Interceptors run in the order they are added: logging, then Chucker,
                        // then the auth interceptor.
                        clientBuilder.addInterceptor(new com.chuckerteam.chucker.api.ChuckerInterceptor(appContext));
                        // The same NetworkConfig.timeoutSeconds value, in seconds, is used for
                        // both the connect and read timeouts.
                        long timeout = NetworkConfig.timeoutSeconds;
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.connectTimeout(timeout, unit);
                        clientBuilder.readTimeout(NetworkConfig.timeoutSeconds, unit);
                        // Creates the authenticator in the shared holder if needed; the second
                        // check below then finds it set, so one object serves as both interceptor
                        // and authenticator.
                        if (AuthSessionHolder.authenticator == null) {
                            AuthSessionHolder.authenticator = new TokenAuthenticator(null);
                        }
                        TokenAuthenticator authInterceptor = AuthSessionHolder.authenticator;
                        Intrinsics.checkNotNull(authInterceptor);
                        clientBuilder.addInterceptor(authInterceptor);
                        if (AuthSessionHolder.authenticator == null) {
                            AuthSessionHolder.authenticator = new TokenAuthenticator(null);
                        }
                        TokenAuthenticator authenticator = AuthSessionHolder.authenticator;
                        Intrinsics.checkNotNull(authenticator);
                        // As the OkHttp authenticator, it is asked for credentials when a response
                        // demands authentication.
                        clientBuilder.authenticator(authenticator);
                        NetworkConfig.okHttpClient = clientBuilder.build();
                    }
                    OkHttpClient client = NetworkConfig.okHttpClient;
                    Intrinsics.checkNotNull(client);
                    builder.client(client);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(V4OkHttpSingleton.instance)\n                .build()");
                    // Kept in the shared holder, so other code reading RetrofitHolder.retrofit
                    // gets this instance.
                    RetrofitHolder.retrofit = retrofit;
                } else {
                    retrofit = null;
                }
            } else {
                retrofit = null;
            }

            // A null Retrofit leaves instance null, so the next call repeats the whole setup.
            instance = retrofit != null ? retrofit.create(WorkOrderApi.class) : null;
        }

        WorkOrderApi api = instance;
        // Throws when the setup above produced no API.
        Intrinsics.checkNotNull(api);
        return api;
    }
}
