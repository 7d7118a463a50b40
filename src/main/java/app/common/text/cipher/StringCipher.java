package app.common.text.cipher;

/**
 * The cipher steps of the text decoders in app.keys (ApiClient, MobileKeyLister).
 *
 * These decoders stay undecoded: the owner wants no working decoder in this tree, and every encoded
 * input here is blank. Each step therefore refuses to run, so a decoder that reaches one fails
 * with UnsupportedOperationException instead of yielding text.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static char[] transformChars(long key, char[] chars) {
        throw new UnsupportedOperationException("hidden strings are not decoded in this build");
    }

    public static void mixPair(char[] pair, char k0, char k1, char k2, char k3) {
        throw new UnsupportedOperationException("hidden strings are not decoded in this build");
    }
}
