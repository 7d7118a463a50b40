/*
 * Builds a MobileKeyData from a MobileKey by reading several numbered metadata entries and keeps
 * only the text of entry 15 as keyName. Entry 17 is compared to a string produced by decode, and
 * the result sets a local flag. That flag chooses between two Digests routines for entries 13 and
 * 14. bytesToString and decode are static and are shared with KeyScanner, and decode reads the
 * static encodedChars table.
 */
package app.broadcast;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.MobileKey;

import app.keys.list.Digests;

/**
 * A collector object for Mobile Key configuration data.
 */
public class MobileKeyData {
    // Parity state stepped by MobileKeyLister's guard checks.
    public static int flowIndex;
    public static int flowSeed = 1;
    /**
     * Character table that decode reads from its offset argument onward; offset plus length must
     * stay within these six entries or decode throws ArrayIndexOutOfBoundsException.
     */
    public static char[] encodedChars = {'0', '\u2368', '\u61e4', '\u42a8', '\u2741', '\u0bb2'};
    /**
     * Text that bytesToString produces from metadata entry 15, or the empty string when that entry
     * is null.
     */
    public final String keyName;

    public MobileKeyData(MobileKey key) {
        final boolean present;
        // Entry 17 is read twice, once for the null check here and again for the conversion below.
        byte[] data = key.getAdditionalMetadata(17);
        if (null != data) {
            String keyId = bytesToString(key.getAdditionalMetadata(17));
            char decodeKey = (char) (AndroidCharacter.getMirror('0') - 0x30);
            int decodeLength = 2 - Color.green(0);
            float maxVolume = AudioTrack.getMaxVolume();
            // The flag is true only when entry 17's text equals the decoded string; the third
            // argument is the sign of AudioTrack.getMaxVolume() (1, 0 or -1) minus one, used as
            // the start index into encodedChars.
            present = keyId.equals(decode(decodeKey, decodeLength,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern());
        } else {
            present = false;
        }

        data = key.getAdditionalMetadata(13);
        if (null != data) {
            if (present) {
                Digests.decodeBytes(data);
            } else {
                Digests.bytesToString(data);
            }
        }

        data = key.getAdditionalMetadata(14);

        if (null != data) {
            if (present) {
                Digests.decodeBytes(data);
            } else {
                Digests.bytesToString(data);
            }
        }

        data = key.getAdditionalMetadata(12);
        if (null != data) {
            org.bouncycastle.util.encoders.Hex.toHexString(data);
        }

        data = key.getAdditionalMetadata(15);
        // bytesToString returns the empty string for null, so keyName is never null.
        this.keyName = bytesToString(data);
    }

    /**
     * Appends one formatted piece per byte, passing each byte masked with 255 so it is an unsigned
     * value from 0 to 255; byte -1, for example, is passed as 255. Returns the empty string for a
     * null array and for an empty one.
     */
    public static String bytesToString(byte[] value) {
        if (value != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int n = value.length;
            for (int i = 0; i < n; i++) {
                // The format string is rebuilt by decode and interned on every pass through the
                // loop.
                String format = decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 0x61c1),
                        TextUtils.lastIndexOf("", '0') + 5, PhoneNumberUtils.toaFromString("") - 127).intern();
                stringBuilder.append(String.format(format, (int) value[i] & 255));
            }
            return stringBuilder.toString();
        }
        return "";
    }

    // Decodes a string of the given length from the character table.
    public static String decode(char key, int length, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character is the table entry XORed with i times a long constant and with key,
            // then narrowed to char so only the low 16 bits remain; for i = 0 the constant term is
            // zero and the result is the entry XOR key.
            chars[i] = (char) (encodedChars[offset + i] ^ i * -5930019313859157159L ^ key);
        }
        return new String(chars);
    }

}
