// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: hex text of bytes.
package com.assaabloy.mobilekeys.common.tools;

public final class HexUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] text = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            text[i * 2] = DIGITS[(bytes[i] >> 4) & 0xf];
            text[i * 2 + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(text);
    }
}
