package app.network.client;

import android.content.Context;

import app.auth.interceptor.AuthInterceptor;
import app.auth.interceptor.AuthStateHolder;
import app.global.AppGlobals;
import b.q.b.i_2;

import com.angussystems.connect100peachtree.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k.d0;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientProvider
{
  public static final HttpClientProvider INSTANCE = null;
  public static d0 client;
  public static long timeoutSeconds;
  public static HashMap<String, String> defaultHeaders;
  public HttpClientProvider() {}
  
  /**
   * Builds the client on the first call and returns that same instance afterwards, so later
   * changes to timeoutSeconds never reach a client already built.
   */
  public static final d0 getHttpClient()
  {
    if(client == null)
    {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
      loggingInterceptor.c(HttpLoggingInterceptor.Level.HEADERS);
      loggingInterceptor.c(HttpLoggingInterceptor.Level.BODY);
      d0.a clientBuilder = new d0.a();
      clientBuilder.a(loggingInterceptor);
      Context context = AppGlobals.appContext;
      i_2.c(context);
      clientBuilder.a(new g.e.a.a.a(context, null, null, null, 14));
      clientBuilder.c(timeoutSeconds, TimeUnit.SECONDS);
      clientBuilder.d(timeoutSeconds, TimeUnit.SECONDS);
      // the shared auth instance is registered both as interceptor and as authenticator
      if (AuthStateHolder.authenticator == null)
      {
        AuthStateHolder.authenticator = new AuthInterceptor(AuthStateHolder.authHeaders);
      }
      
      AuthInterceptor authenticator = AuthStateHolder.authenticator;
      i_2.c(authenticator);
      clientBuilder.a(authenticator);
      if (AuthStateHolder.authenticator == null)
      {
        AuthStateHolder.authenticator = new AuthInterceptor(AuthStateHolder.authHeaders);
      }
      AuthInterceptor localAuthenticator = AuthStateHolder.authenticator;
      i_2.c(localAuthenticator);
      i_2.e(localAuthenticator, "authenticator");
      clientBuilder.g = localAuthenticator;
      // The client is stored only after every setting is applied, so a failure above leaves client
      // null and the next call tries again.
      d0 clientInstance = new d0(clientBuilder);
      client = clientInstance;
    }
    d0 httClient = client;
    i_2.c(httClient);
    return httClient;
  }
  
  /**
   * Runs once on class load, so AppGlobals.appContext must already be set; a non-numeric
   * request_timeout string makes Long.parseLong throw and class initialization fail.
   */
  static
  {
    Context context = AppGlobals.appContext;
    i_2.c(context);
    String timeoutValue = context.getString(R.string.request_timeout);
    i_2.d(timeoutValue, "GlobalRuntimeVariabletProvider.getContext()!!.getString(R.string.request_timeout)");
    timeoutSeconds = Long.parseLong(timeoutValue);
  }
}
