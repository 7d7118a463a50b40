/*
 * Mutable process-wide statics; reference fields start null and flags start false until assigned.
 */
package app.global;

import android.content.Context;

public final class AppGlobals {
   public static Context appContext;
   public static boolean debugMode;
   public static String deviceId;
   public static boolean firstLaunch;
   public static String userAgent;
   public static String cacheDir;
   public static boolean requestSubmitted;
}
