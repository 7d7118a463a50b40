package app.network.config;

import android.content.Context;

import app.global.AppGlobals;
import b.q.b.i_2;

import com.angussystems.connect100peachtree.R;

import k.d0;

public final class NetworkConfig
{
  public static final NetworkConfig INSTANCE = null;
  public static d0 client;
  public static long timeout;
  public NetworkConfig() {}
  
  /**
   * Reads request_timeout on class load; needs AppGlobals.appContext set first and a numeric
   * string, else class initialization fails.
   */
  static
  {
    Context context = AppGlobals.appContext;
    i_2.c(context);
    String timeoutValue = context.getString(R.string.request_timeout);
    i_2.d(timeoutValue, "GlobalRuntimeVariabletProvider.getContext()!!.getString(R.string.request_timeout)");
    timeout = Long.parseLong(timeoutValue);
  }
}
