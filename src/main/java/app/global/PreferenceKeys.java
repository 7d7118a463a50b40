/*
 * One mutable static string, shared process-wide and null until assigned.
 */
package app.global;

public final class PreferenceKeys {
   public static String key;
}
