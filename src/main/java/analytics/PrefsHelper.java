/*
 * Stores hex digests in Android shared preferences. storeHash adds one digest to a string set,
 * storeValue writes one as a single string, and getStoredHash reads a string back. Preference file
 * and key names come from swapChars, which passes each pair of chars through CipherUtil.swap.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.CipherUtil;
import app.keys.list.Digests;

import java.util.HashSet;

public final class PrefsHelper {

    // Parity state stepped by StatisticsReporter's guard checks.
    public static int counter;
    public static int stateIndex = 1;

    // Decodes an obfuscated string; the first decoded char holds its length.
    public static String swapChars(String input) {
        final char[] v = input.toCharArray();
        final char[] out = new char[v.length];
        final char[] swap = new char[2];
        for (int i = 0; i < v.length; i += 2) {
            swap[0] = v[i];
            swap[1] = v[i + 1];
            CipherUtil.swap(swap, '\u94d5', '\ua049', '\ude0f', '\uaf12');
            out[i] = swap[0];
            out[i + 1] = swap[1];
        }
        // The decoded first char gives how many of the chars after it to keep. Input is read two
        // chars at a time, so an odd length throws.
        return new String(out, 1, out[0]);
    }

    public static void storeHash(Context context, String hash) {
        final String digest = Digests.hashToHex(hash);
        final SharedPreferences prefs = context.getSharedPreferences(swapChars("").intern(), 0);
        // The stored set is copied into a new HashSet before the add, so the instance returned by
        // SharedPreferences is not changed in place. A digest that is already present leaves the
        // set as it was.
        final HashSet<String> verified = new HashSet<>(prefs.getStringSet(swapChars("").intern(), new HashSet<String>()));
        verified.add(digest);
        context.getSharedPreferences(swapChars("").intern(), 0).edit().putStringSet(swapChars("").intern(), verified).apply();
    }

    public static String getStoredHash(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(swapChars("").intern(), 0);
        // Returns null when nothing has been stored under the key.
        return prefs.getString(swapChars("").intern(), null);
    }

    public static void storeValue(Context context, String val) {
        context.getSharedPreferences(swapChars("").intern(), 0).edit().putString(swapChars("").intern(), Digests.hashToHex(val)).apply();
    }
}
