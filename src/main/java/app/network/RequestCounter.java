/*
 * Holds one process-wide static int count, which starts at zero.
 */
package app.network;

public final class RequestCounter {
    public static int count;
}
