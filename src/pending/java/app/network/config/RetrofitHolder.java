package app.network.config;

import o.z;

/**
 * Static slot with no initializer, so retrofit is null until assigned.
 */
public final class RetrofitHolder
{
  public static z retrofit;
}
