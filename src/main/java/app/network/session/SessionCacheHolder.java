package app.network.session;

import app.auth.api2.TokenApi;

/**
 * Keeps one TokenApi in a static field; null until something assigns it.
 */
public final class SessionCacheHolder
{
  public static TokenApi cachedSession;
  public SessionCacheHolder() {}

  // cachedSession under the accessor names some callers use
  public static TokenApi getCachedSession() {
    return cachedSession;
  }

  public static void setCachedSession(TokenApi session) {
    cachedSession = session;
  }
}
