/*
 * Builds one shared OkHttpClient on the first call and returns it afterwards. The client logs
 * traffic and feeds a Chucker interceptor. It uses connect and read timeouts in seconds, read from
 * a string resource when the class loads. The shared AuthInterceptor in AuthStateHolder serves
 * both as an application interceptor and as the authenticator OkHttp calls on an authentication
 * challenge, so both roles share one instance.
 */
package app.network.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.auth.interceptor.AuthInterceptor;
import app.auth.interceptor.AuthStateHolder;
import app.global.AppGlobals;
import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientProvider
{
  public static final HttpClientProvider INSTANCE = null;
  public static OkHttpClient client;
  public static long timeoutSeconds;
  public static HashMap<String, String> defaultHeaders;
  public HttpClientProvider() {}
  
  public static final OkHttpClient getHttpClient()
  {
    if(client == null)
    {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
      // This overrides the HEADERS level set just before: debuggable builds log full bodies and
      // all other builds log nothing.
      loggingInterceptor.setLevel((AppGlobals.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      // Application interceptors run in the order they are added: logging first, then Chucker,
      // then auth.
      clientBuilder.addInterceptor(loggingInterceptor);
      Context context = AppGlobals.appContext;
      // This throws if AppGlobals.appContext has not been set.
      Intrinsics.checkNotNull(context);
      clientBuilder.addInterceptor(new com.chuckerteam.chucker.api.ChuckerInterceptor(context));
      // timeoutSeconds is filled by the static initializer below, so a value of 30 gives 30-second
      // timeouts.
      clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
      clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
      // the shared auth instance is registered both as interceptor and as authenticator
      if (AuthStateHolder.authenticator == null)
      {
        AuthStateHolder.authenticator = new AuthInterceptor(AuthStateHolder.authHeaders);
      }
      
      AuthInterceptor authenticator = AuthStateHolder.authenticator;
      Intrinsics.checkNotNull(authenticator);
      clientBuilder.addInterceptor(authenticator);
      // AuthStateHolder.authenticator was set just above, so this check normally finds it non-null
      // and reuses the same instance as authenticator.
      if (AuthStateHolder.authenticator == null)
      {
        AuthStateHolder.authenticator = new AuthInterceptor(AuthStateHolder.authHeaders);
      }
      AuthInterceptor localAuthenticator = AuthStateHolder.authenticator;
      Intrinsics.checkNotNull(localAuthenticator);
      Intrinsics.checkNotNullParameter(localAuthenticator, "authenticator");
      clientBuilder.authenticator(localAuthenticator);
      OkHttpClient clientInstance = clientBuilder.build();
      // Caching the client here makes every later call skip the build and reuse these settings.
      client = clientInstance;
    }
    OkHttpClient httClient = client;
    Intrinsics.checkNotNull(httClient);
    return httClient;
  }
  
  static
  {
    // This runs on class load, so AppGlobals.appContext must be set before first use. A
    // non-numeric request_timeout makes Long.parseLong throw NumberFormatException and fails class
    // initialization.
    Context context = AppGlobals.appContext;
    Intrinsics.checkNotNull(context);
    String timeoutValue = context.getString(R.string.request_timeout);
    Intrinsics.checkNotNullExpressionValue(timeoutValue, "GlobalRuntimeVariabletProvider.getContext()!!.getString(R.string.request_timeout)");
    timeoutSeconds = Long.parseLong(timeoutValue);
  }
}
