/*
 * Hashes text into lower-case hex and turns bytes into strings, getting every charset name,
 * algorithm name and null-check message at run time from decodeString or unpack rather than from
 * literals. decodeString builds two char-array states from a table, a key, a mask and a shift,
 * then XORs each source char with one state entry after CipherUtil.advanceState; unpack splits int
 * pairs into 4-char blocks for CipherUtil.processBlock. Every method writes at least one of the
 * shared static counters stateCursor and stateIndex modulo 128, and several pick their path from
 * the parity of the new value, so the path a call takes depends on the calls made before it.
 */
package app.keys.list;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;

import com.assaabloy.mobilekeys.common.tools.HexUtils;

import app.crypto.CipherUtil;
import app.util.ArithUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Hashing and byte-to-text helpers whose constant strings are stored encoded.
 */
public final class Digests {
    /**
     * Each method reads one counter and stores (value + constant) % 128 in the other, so both stay
     * in 0..127 while the sums stay non-negative.
     */
    public static int stateCursor;
    public static int stateIndex = 1;
    /**
     * unpack clones this array before each use and hands the copy to CipherUtil.processBlock.
     */
    public static int[] keySchedule = {};

    /**
     * Returns the lower-case hex form of the digest of the input's bytes.
     */
    public static final String hashToHex(String input) {
        int cursor = stateCursor;
        int i = cursor ^ 0x19;
        // 2 * (x | k) - (x ^ k) equals x + k, and the extra - ~-i - 1 adds 0, so i1 is stateCursor
        // + 25; stateCursor 0 gives 25.
        int i1 = ((cursor & 0x19 | i) << 1) - ~-i - 1;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        int[] packed = {};
        int i3 = -(-(ViewConfiguration.getScrollDefaultDelay() >> 16));
        int i4 = -((i3 | 0xffffffff) & ~(i3 & ~0));
        // i4 is i3 + 1, i5 is i4 + 6 and unpack receives i5 - 1, so a scroll delay below 65536
        // shifts to 0 and gives a message length of 6.
        int i5 = (i4 ^ 6) + ((i4 & 6) << 1);
        // checkNotNullParameter throws NullPointerException when input is null, with the unpacked
        // text as its message.
        Intrinsics.checkNotNullParameter(input, unpack(packed, (i5 & ~0) + (i5 | 0xffffffff)).intern());
        String result;
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The patterns (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^ b) both equal a + b,
            // so the shift passed below is the uptime's sign plus 0x1d232efc, e.g. 1 + 0x1d232efc
            // for a positive uptime.
            int i6 = -(-(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            int i7 = i6 ^ 0x1d232efc;
            int i8 = (0x1d232efc & i6 | i7) << 1;
            int i9 = -i7;
            int i10 = -PhoneNumberUtils.toaFromString("");
            int i11 = i10 & 0x3357;
            int i12 = (i10 ^ 0x3357 | i11) << 1;
            int i13 = -((i10 | 0x3357) & ~i11);
            // Charset.forName throws for an illegal or unsupported name; that exception is caught
            // below and rethrown wrapped.
            Charset charset = Charset.forName(decodeString((i8 ^ i9) + ((i8 & i9) << 1), "",
                    (char) (((i12 | i13) << 1) - (i13 ^ i12)), "",
                    "").intern());
            int i14 = ViewConfiguration.getTapTimeout() >> 16;
            int i15 = -(-TextUtils.getCapsMode("", 0, 0));
            int i16 = (i15 ^ 0xa3ea | i15 & 0xa3ea) << 1;
            int i17 = -(0xa3ea & ~i15 | i15 & ~0xa3ea);
            Intrinsics.checkNotNullExpressionValue(charset,
                    decodeString(i14, "", (char) ((i16 ^ i17) + ((i17 & i16) << 1)),
                    "",
                    "").intern());
            // The bytes hashed depend on the decoded charset, so the same text yields a different
            // digest under another charset.
            byte[] bytes = input.getBytes(charset);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i18 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Intrinsics.checkNotNullExpressionValue(bytes,
                    decodeString(((i18 | 1) << 1) - (i18 ^ 1), "", (char) (62179 - ~-Color.red(0) - 1),
                    "",
                    "").intern());
            int i19 = -TextUtils.indexOf("", '0', 0, 0);
            int i20 = -Color.green(0);
            int i21 = i20 & 0x1853;
            int i22 = -(-(i20 ^ 0x1853 | i21));
            // getInstance throws NoSuchAlgorithmException for an unsupported decoded name;
            // digest(bytes) hashes the whole array in one call.
            byte[] digest = MessageDigest.getInstance(decodeString((i19 ^ 0x5adb4493) + ((0x5adb4493 & i19) << 1), "",
                    (char) (((i21 | i22) << 1) - (i22 ^ i21)), "",
                    "").intern()).digest(bytes);
            int[] digestPacked = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i23 = -(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Intrinsics.checkNotNullExpressionValue(digest, unpack(digestPacked, ((i23 | 0x14) << 1) - (i23 ^ 0x14)).intern());
            String hex = HexUtils.toHex(digest);
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            int i24 = lastIndexOf & 1;
            int i25 = -(-(lastIndexOf | 1));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i26 = -(-(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            Intrinsics.checkNotNullExpressionValue(hex,
                    decodeString((i24 & i25) + (i25 | i24), "", (char) (((i26 | 0x2083) << 1) - (i26 ^ 0x2083)),
                    "", "").intern());
            // toLowerCase makes any hex letters a-f lower case, so callers get a single canonical
            // form to compare.
            result = hex.toLowerCase();
            int trimmedLength = TextUtils.getTrimmedLength("");
            int i27 = -TextUtils.lastIndexOf("", '0', 0, 0);
            int i28 = i27 & 0x18f2;
            Intrinsics.checkNotNullExpressionValue(result,
                    decodeString(trimmedLength, "", (char) (i28 + (i27 ^ 0x18f2 | i28)),
                    "",
                    "").intern());
        } catch (Exception e) {
            // Checked exceptions from the lookups become unchecked, so hashToHex declares no
            // throws clause.
            throw new RuntimeException(e);
        }
        // Only the counters change here; the returned hex does not depend on this step.
        int m = ArithUtil.combine(stateIndex, 54, 0, 1);
        stateCursor = m % 128;
        int i6 = m % 2;
        return result;
    }

    public static final String decodeBytes(byte[] bytes) {
        int[] packed = {};
        int i = -TextUtils.lastIndexOf("", '0', 0, 0);
        // (i & 4) + (4 | i) is i + 4, and i is 0 when lastIndexOf finds nothing, giving length 4.
        Intrinsics.checkNotNullParameter(bytes, unpack(packed, (i & 4) + (4 | i)).intern());
        int[] charsetPacked = {};
        int i1 = -Color.argb(0, 0, 0, 0);
        int i2 = i1 ^ 9;
        int i3 = (i1 & 9) << 1;
        Charset charset = Charset.forName(unpack(charsetPacked, ((i2 | i3) << 1) - (i3 ^ i2)).intern());
        int i4 = -(-TextUtils.lastIndexOf("", '0', 0, 0));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The comparison is against -1, not 0, so any thread time of 0 or more gives i5 = -1.
        int i5 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int i6 = i5 & 0xb9c3;
        int i7 = (i5 ^ 0xb9c3 | i6) << 1;
        int i8 = -((i5 | 0xb9c3) & ~i6);
        Intrinsics.checkNotNullExpressionValue(charset,
                decodeString((i4 ^ 1) + ((i4 & 1) << 1), "", (char) (((i7 | i8) << 1) - (i8 ^ i7)),
                "",
                "").intern());
        // This String constructor replaces malformed byte sequences instead of throwing.
        String text = new String(bytes, charset);
        int index = stateIndex;
        int i9 = index & 0x4d;
        int i10 = index ^ 0x4d | i9;
        // i11 works out to stateIndex + 77; stateIndex 25 gives 102, even, so the text is
        // returned.
        int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
        stateCursor = i11 % 128;
        if ((i11 % 2 != 0 ? 19 : 38) == 38) {
            return text;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes {@code source} with a key state built from {@code table} and {@code addKey}.
     */
    public static String decodeString(int shift, String addKey, char mask, String source, String table) {
        int i1 = stateCursor + 69;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i2 = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        char[] tableChars = table.toCharArray();
        int i2 = stateCursor + 103;
        stateIndex = i2 % 128;
        // The decoding branch runs when stateCursor + 103 is odd; stateCursor 0 gives 103.
        if ((i2 % 2 == 0 ? 99 : 16) == 16) {
            char[] sourceChars = source.toCharArray();
            char[] keyChars = addKey.toCharArray();
            char[] state1 = (char[]) tableChars.clone();
            char[] state2 = (char[]) keyChars.clone();
            state1[0] = (char) (mask ^ state1[0]);
            // Needs at least 3 key chars and at least 1 table char; a non-empty source also needs
            // 4 table chars for the (i3 + 3) % 4 lookup.
            state2[2] += (char) shift;
            int length = sourceChars.length;
            char[] result = new char[length];
            int i3 = 0;
            // The ternary only tests i3 < length, so an empty source yields an empty result.
            while ((i3 < length ? 77 : 26) == 77) {
                int i4 = stateCursor + 65;
                stateIndex = i4 % 128;
                // i5 is 0 when stateCursor + 65 is odd, which selects the XOR path; nothing in
                // this method writes stateCursor.
                int i5 = i4 % 2 == 0 ? 1 : 0;
                CipherUtil.advanceState(state1, state2, i3);
                if (i5 != 1) {
                    // For i3 = 0 the char is XORed with state1[3], for i3 = 1 with state1[0]; the
                    // 0L and 0 terms leave the value unchanged.
                    result[i3] = (char) (int) (32095 ^ (0L ^ (sourceChars[i3] ^ state1[(i3 + 3) % 4]) ^ 0));
                    i3++;
                    continue;
                }
                result[i3] = (char) (int) ((0L | (sourceChars[i3] | state1[i3 % 2 >> 5])) * 0 / 32095);
                i3 += 83;
            }
            return new String(result);
        }
        source.toCharArray();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static final String bytesToString(byte[] bytes) {
        int[] packed = {};
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        int i = resolveOpacity & 5;
        Intrinsics.checkNotNullParameter(bytes, unpack(packed, ((resolveOpacity ^ 5 | i) << 1) - ((resolveOpacity | 5) & ~i)).intern());
        // A pressed-state duration below 65536 shifts to 0, leaving 488845053 as the shift.
        int i1 = 488845053 - (ViewConfiguration.getPressedStateDuration() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i2 = -(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int i3 = -(~i2 & ~0 | i2 & 0);
        int i4 = ((i3 | 0x32d7) << 1) - (i3 ^ 0x32d7);
        Charset charset = Charset.forName(decodeString(i1, "", (char) (~i4 + ((i4 & ~0) << 1)),
                "", "").intern());
        int i5 = ViewConfiguration.getPressedStateDuration() >> 16;
        int i6 = -TextUtils.indexOf("", '0', 0);
        int i7 = i6 & ~0;
        int i8 = (i6 | 0xffffffff) & ~i7;
        int i9 = -(-(i7 << 1));
        Intrinsics.checkNotNullExpressionValue(charset,
                decodeString(i5, "", (char) ((i8 ^ i9) + ((i8 & i9) << 1)),
                "",
                "").intern());
        // As in decodeBytes, malformed bytes become replacement chars rather than an exception.
        String text = new String(bytes, charset);
        int cursor = stateCursor;
        // i10 is stateCursor + 0x48 - 1, i.e. stateCursor + 71; stateCursor 0 gives 71, odd, so
        // the text is returned.
        int i10 = ((cursor | 0x48) << 1) - (cursor ^ 0x48) - 1;
        stateIndex = i10 % 128;
        if ((i10 % 2 == 0 ? 64 : 79) != 64) {
            return text;
        }
        try {
            int i11 = 29 / 0;
            return text;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unpacks pairs of ints into chars, decodes them blockwise and returns the first {@code length} chars.
     */
    public static String unpack(int[] packed, int length) {
        int i1 = stateIndex + 81;
        stateCursor = i1 % 128;
        char[] block;
        char[] out;
        int[] schedule;
        int pos;
        // The branch that fills 4-char blocks runs when stateIndex + 81 is even, e.g. stateIndex
        // 25 gives 106.
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            block = new char[4];
            // Each int holds two 16-bit chars, so the output needs twice as many chars as there
            // are ints.
            out = new char[packed.length << 1];
            // The copy keeps the static keySchedule array from being passed to processBlock.
            schedule = (int[]) keySchedule.clone();
            pos = 0;
        } else {
            block = new char[5];
            out = new char[packed.length * 0];
            schedule = (int[]) keySchedule.clone();
            pos = 1;
        }
        // Two ints are consumed per pass, so packed must have even length or packed[next] goes out
        // of bounds.
        for (; (pos < packed.length ? 0 : 89) == 0; pos += 2) {
            int i3 = stateCursor + 1;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            // The high 16 bits become the first char and the low 16 bits the second: 0x00410042
            // gives 0x0041 then 0x0042.
            block[0] = (char) (packed[pos] >> 16);
            block[1] = (char) packed[pos];
            int next = pos + 1;
            block[2] = (char) (packed[next] >> 16);
            block[3] = (char) packed[next];
            // After processBlock runs on the block with the cloned schedule, its four chars are
            // copied to out.
            CipherUtil.processBlock(block, schedule, false);
            // Pair index pos maps to out[2 * pos] onward; pos 2 fills out[4..7].
            int i6 = pos << 1;
            out[i6] = block[0];
            out[i6 + 1] = block[1];
            out[i6 + 2] = block[2];
            out[i6 + 3] = block[3];
        }
        // length must not exceed out.length; chars past it, such as block padding, are dropped.
        return new String(out, 0, length);
    }
}
