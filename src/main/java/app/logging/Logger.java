package app.logging;

import android.util.Log;

/**
 * Log lines of the statistics code, by tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
