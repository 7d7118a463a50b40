/*
 * Shares one AuthInterceptor and the header map HttpClientProvider passes in when it creates that
 * interceptor.
 */
package app.auth.interceptor;

import java.util.HashMap;

public final class AuthStateHolder
{
  public static AuthInterceptor authenticator;
  public static HashMap<String, String> authHeaders;
  public AuthStateHolder() {}
}
