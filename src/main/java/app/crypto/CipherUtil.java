package app.crypto;

/**
 * The cipher steps of the decoders that hide the mobile-keys and analytics code's own strings
 * (pair, block, state and table-index steps), under the names their callers use.
 *
 * These decoders stay undecoded: the owner wants no working decoder in this tree, and every encoded
 * input here is blank. Each step therefore refuses to run, so a decoder that reaches one fails
 * with UnsupportedOperationException instead of yielding text.
 */
public final class CipherUtil {

    private CipherUtil() {
    }

    private static UnsupportedOperationException notDecoded() {
        return new UnsupportedOperationException("hidden strings are not decoded in this build");
    }

    // Table-index steps of the digraph decoders.
    public static int mod(int index, int size) {
        throw notDecoded();
    }

    public static int wrapIndex(int index, int size) {
        throw notDecoded();
    }

    public static int shift(int index, int size) {
        throw notDecoded();
    }

    // Key-state steps of the rolling-key decoders.
    public static void mixState(char[] key, char[] iv, int index) {
        throw notDecoded();
    }

    public static void advanceState(char[] key, char[] iv, int index) {
        throw notDecoded();
    }

    // Block steps of the int-table decoders.
    public static void processBlock(char[] block, int[] key, boolean encrypt) {
        throw notDecoded();
    }

    public static void decrypt(char[] block, int[] key, boolean encrypt) {
        throw notDecoded();
    }

    // Pair steps of the two-char decoders.
    public static void swap(char[] pair, char k0, char k1, char k2, char k3) {
        throw notDecoded();
    }

    public static void mix(char[] pair, char k0, char k1, char k2, char k3) {
        throw notDecoded();
    }
}
