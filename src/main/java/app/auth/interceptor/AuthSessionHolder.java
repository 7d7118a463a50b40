/*
 * Holds one shared TokenAuthenticator in a mutable static field, null until assigned.
 */
package app.auth.interceptor;

public final class AuthSessionHolder
{
  public static TokenAuthenticator authenticator;
  public AuthSessionHolder() {}
}
