/*
 * Builds a GET endpoint path by formatting a caller-supplied path into a template that
 * `decodeChars` produces at run time. `decodeChars` turns an encoded char sequence back into text
 * with a 6x6 pair-substitution table held in `alphabet`. It also advances the shared static
 * counters `decodeCounter` and `decodeState`. The constructor calls `formatPath` inside the
 * superclass constructor call, where `formatPath` derives the key and length for each decode from
 * platform queries.
 */
package app.endpoint.decode;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import app.crypto.CipherUtil;

import com.hid.origo.network.apiendpoint.OrigoApiEndpoint;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DecodedEndpoint extends OrigoApiEndpoint {
    /**
     * Shared with `decodeState`: each decode step reads one counter and stores a new value modulo
     * 128 in the other, and the parity of these sums picks the branch.
     */
    public static int decodeCounter;
    public static int decodeState = 1;
    /**
     * Substitution table, indexed as row*6+column, so every decoded pair needs both indices inside
     * its bounds.
     */
    public static char[] alphabet = {};

    // Decodes character pairs through a 6x6 substitution table.
    public static String decodeChars(byte decoderKey, String encoded, int length) {
        // With `decodeCounter` at 0 this step is 109, which is odd, so decoding runs.
        int step = decodeCounter + 109;
        decodeState = step % 128;
        if (step % 2 != 0) {
            char[] characters = encoded.toCharArray();
            char[] table = alphabet;
            char[] decoded = new char[length];
            // An odd trailing char is decoded alone by subtracting the key, and `length` drops to
            // an even count for the pair loop. For example, length 5 decodes index 4 here and
            // pairs (0,1) and (2,3) below.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (characters[length] - decoderKey);
                int nextStep = decodeState + 19;
                decodeCounter = nextStep % 128;
                int parity = nextStep % 2;
            }
            if (length > 1) {
                for (int index = 0; index < length; index += 2) {
                    int counter = decodeCounter;
                    int pairStep = counter + 17;
                    decodeState = pairStep % 128;
                    int pairParity = pairStep % 2;
                    char first = characters[index];
                    int nextIndex = index + 1;
                    char second = characters[nextIndex];
                    // When both chars of a pair are equal, the table is not used and each char is
                    // shifted by the key instead.
                    if (first == second) {
                        counter += 19;
                        decodeState = counter % 128;
                        if ((counter % 2 == 0 ? 1 : 0) != 1) {
                            decoded[index] = (char) (first - decoderKey);
                            decoded[nextIndex] = (char) (second - decoderKey);
                        } else {
                            decoded[index] = (char) (first / decoderKey);
                            decoded[index << 1] = (char) (second >> decoderKey);
                        }
                    } else {
                        // Each char is split into a row and column of the 6x6 grid, e.g. 7 is row
                        // 1, column 1 and 14 is row 2, column 2.
                        int firstRow = first / 6;
                        int firstColumn = first % 6;
                        int secondRow = second / 6;
                        int secondColumn = second % 6;
                        // Same column means the rows are moved through `CipherUtil.wrapIndex` and
                        // the columns are kept.
                        if ((firstColumn == secondColumn ? 3 : 67) != 67) {
                            int shiftedFirst = CipherUtil.wrapIndex(firstRow, 6);
                            int shiftedSecond = CipherUtil.wrapIndex(secondRow, 6);
                            decoded[index] = table[shiftedFirst * 6 + firstColumn];
                            decoded[nextIndex] = table[shiftedSecond * 6 + secondColumn];
                        } else if (firstRow == secondRow) {
                            int shiftedFirst = CipherUtil.wrapIndex(firstColumn, 6);
                            int shiftedSecond = CipherUtil.wrapIndex(secondColumn, 6);
                            decoded[index] = table[firstRow * 6 + shiftedFirst];
                            decoded[nextIndex] = table[secondRow * 6 + shiftedSecond];
                        } else {
                            decoded[index] = table[firstRow * 6 + secondColumn];
                            decoded[nextIndex] = table[secondRow * 6 + firstColumn];
                            counter += 29;
                            decodeState = counter % 128;
                            int swapParity = counter % 2;
                        }
                    }
                }
            }
            return new String(decoded);
        }
        encoded.toCharArray();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The path is formatted by a static helper because nothing else can run before the superclass
     * constructor.
     */
    public DecodedEndpoint(String staticPath) {
        super(formatPath(staticPath), HttpMethod.GET);
    }

    // Builds the endpoint path before the superclass constructor runs.
    private static String formatPath(String staticPath) {
        // `getDefaultSize(0, 0)` yields 0, so `xorKey` is 123 and `doubled` is 246. The key
        // expression (246 & -123) + (246 | -123) equals 246 - 123 = 123.
        int defaultSize = View.getDefaultSize(0, 0);
        int xorKey = defaultSize ^ 0x7b;
        int doubled = (defaultSize & 0x7b | xorKey) << 1;
        int negated = -xorKey;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The decode length comes from the sign of the CPU time. A positive time gives ((1|36)<<1)
        // - (1^36) = 74 - 37 = 37, and zero gives 36.
        int cpuSign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        // The decoded text is the format template, with `staticPath` as its only argument.
        String endpointUrl = String.format(decodeChars((byte) ((doubled & negated) + (doubled | negated)),
                "",
                ((cpuSign | 0x24) << 1) - (cpuSign ^ 0x24)).intern(), Arrays.copyOf(new Object[]{staticPath}, 1));
        float maxVolume = AudioTrack.getMaxVolume();
        // A positive max volume makes `volumeSign` -1. That gives `keyLow` = -50 and `keyHigh` =
        // 98, so their key sum is 48.
        int volumeSign = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int keyLow = ~volumeSign & 0x31 | volumeSign & ~0x31;
        int keyHigh = -(-((volumeSign & 0x31) << 1));
        // `lastIndexOf` on an empty sequence gives -1, which makes `lengthXor` -40 and
        // `lengthCarry` 78, for a decode length of 38.
        int lastIndex = -(-TextUtils.lastIndexOf("", '0', 0));
        int lengthAnd = lastIndex & 0x27;
        int lengthXor = (lastIndex | 0x27) & ~lengthAnd;
        int lengthCarry = -(-(lengthAnd << 1));
        // Fails with the decoded text as its message if the formatted path is null.
        Intrinsics.checkNotNullExpressionValue(endpointUrl,
                decodeChars((byte) ((keyLow & keyHigh) + (keyHigh | keyLow)),
                "",
                (lengthXor & lengthCarry) + (lengthXor | lengthCarry)).intern());
        return endpointUrl;
    }
}
