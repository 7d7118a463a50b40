/*
 * Holds a cached token string and LoginApi session in mutable static fields.
 */
package app.network.session;

import app.auth.api2.LoginApi;

public final class SessionStore
{
  public static String cachedToken;
  public static LoginApi cachedSession;
  public SessionStore() {}
}
