/*
 * Checks a list of MobileKeys for one whose metadata entry 16, converted by
 * MobileKeyData.bytesToString, equals the string built by decodeKeyId, and records the outcome in
 * found.
 */
package app.lorvotor;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.assaabloy.mobilekeys.api.MobileKey;

import app.broadcast.MobileKeyData;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A helper class to determine whether a mobile key is present.
 */
public final class KeyScanner {

    public static char[] keyIdTable = {'\u00d9', '\u00da'};

    /**
     * Reset to false at the start of each scanKeys call, so it reflects only the most recent list.
     */
    public boolean found = false;

    /**
     * Keys whose entry 16 is null or empty are skipped, because bytesToString returns the empty
     * string for null; the loop stops at the first match. A null list throws NullPointerException.
     */
    public final void scanKeys(List<MobileKey> lorvoTor) {
        found = false;
        for (MobileKey key : lorvoTor) {
            final String keyId;
            byte[] data = key.getAdditionalMetadata(16);
            keyId = MobileKeyData.bytesToString(data);
            if (TextUtils.isEmpty(keyId)) continue;

            if (!keyId.equals(decodeKeyId())) {
                continue;
            }

            found = true;
            break;
        }
    }

    public final boolean isFound() {
        return found;
    }

    // Decodes the expected key id from the character table.
    private static String decodeKeyId() {
        // offset shifts each signed byte into an index of the two-entry keyIdTable, and every
        // shifted index must land inside that table.
        int offset = KeyEvent.getDeadChar(0, 0) + 127;
        byte[] bytes = "\u0082\u0081".getBytes(StandardCharsets.ISO_8859_1);
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Bytes are read in reverse order, so chars[0] comes from the last byte.
            chars[i] = (char) (keyIdTable[bytes[length - 1 - i] + offset] - 169);
        }
        return new String(chars).intern();
    }
}
