/*
 * Decodes a string with a key state built from a char table and a key, stepping the shared static
 * counters stateCursor and stateIndex modulo 128 as it goes.
 */
package app.keys.list;

import app.crypto.CipherUtil;

public final class CharMixer {
    public static int stateCursor;
    public static int stateIndex = 1;

    /**
     * Decodes {@code source} with a key state built from {@code table} and {@code addKey}.
     */
    public static String mixChars(int shift, String addKey, char mask, String source, String table) {
        // sourceKey starts as the String and is always replaced by its char array at the
        // always-true block below, which the cast to char[] relies on.
        Object sourceKey = addKey;
        int i1 = stateCursor + 59;
        int step = stateIndex = i1 % 128;
        int i3 = i1 % 2;
        int i4 = step + 41;
        stateCursor = i4 % 128;
        int i5 = i4 % 2;
        char[] tableChars = table.toCharArray();
        if (i5 != 0) {
            try {
                int i6 = 96 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i6 = stateIndex + 75;
        stateCursor = i6 % 128;
        int i7 = i6 % 2 != 0 ? 1 : 0;
        char[] sourceChars = source.toCharArray();
        if (i7 != 0) {
            try {
                int i8 = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (0 == 0) {
            int i8 = stateIndex + 69;
            stateCursor = i8 % 128;
            int i9 = i8 % 2;
            sourceKey = addKey.toCharArray();
        }
        char[] keyChars = (char[]) sourceKey;
        char[] state1 = (char[]) tableChars.clone();
        char[] state2 = (char[]) keyChars.clone();
        // Needs at least 1 table char and 3 key chars for state1[0] and state2[2]; a non-empty
        // source also needs 4 table chars for state1[3].
        state1[0] = (char) (mask ^ state1[0]);
        state2[2] += (char) shift;
        int n = sourceChars.length;
        char[] result = new char[n];
        for (int i = 0; i < n; i++) {
            CipherUtil.advanceState(state1, state2, i);
            // Each char is XORed with 55583 and one state entry: i = 0 uses state1[3], i = 1 uses
            // state1[0], i = 5 uses state1[0] again; the 0L and 0 terms change nothing.
            result[i] = (char) (int) (sourceChars[i] ^ state1[(i + 3) % 4] ^ 0L ^ 0 ^ 55583);
            int i9 = stateIndex + 3;
            stateCursor = i9 % 128;
            int i10 = i9 % 2;
        }
        return new String(result);
    }
}
