/*
 * Offers a slot for a shared OkHttpClient and reads the request timeout in seconds from the
 * request_timeout string resource when the class loads.
 */
package app.network.config;

import android.content.Context;

import app.global.AppGlobals;
import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;

import okhttp3.OkHttpClient;

public final class NetworkConfig
{
  public static final NetworkConfig INSTANCE = null;
  public static OkHttpClient okHttpClient;
  public static long timeoutSeconds;
  public NetworkConfig() {}
  
  static
  {
    // AppGlobals.appContext must already be set, and a non-numeric value fails class loading with
    // NumberFormatException.
    Context context = AppGlobals.appContext;
    Intrinsics.checkNotNull(context);
    String timeoutValue = context.getString(R.string.request_timeout);
    Intrinsics.checkNotNullExpressionValue(timeoutValue, "GlobalRuntimeVariabletProvider.getContext()!!.getString(R.string.request_timeout)");
    timeoutSeconds = Long.parseLong(timeoutValue);
  }
}
