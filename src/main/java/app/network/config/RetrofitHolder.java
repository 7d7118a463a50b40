/*
 * Holds one shared Retrofit instance, null until something assigns it.
 */
package app.network.config;

import retrofit2.Retrofit;

public final class RetrofitHolder
{
  public static Retrofit retrofit;
}
