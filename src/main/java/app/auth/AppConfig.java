/*
 * Holds the API base URL and client as mutable process-wide statics.
 */
package app.auth;

import app.auth.api.AuthApi;

public final class AppConfig {
   public static String baseUrl;
   public static AuthApi client;
}
