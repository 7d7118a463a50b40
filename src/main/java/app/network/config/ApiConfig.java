package app.network.config;

/**
 * Base URL of the app's own API (the stored app URL), set by EnvironmentUrls.initUrls; null until
 * then.
 */
public final class ApiConfig
{
  public static String baseUrl;
}
