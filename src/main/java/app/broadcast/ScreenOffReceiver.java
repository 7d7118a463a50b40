/*
 * Listens for broadcasts and calls its listener's onScreenOff when an incoming action equals a
 * string built at run time. register builds two action strings with unscrambleString and registers
 * the receiver on the stored context; onReceive builds a third string and compares the action
 * against it. unscrambleString rebuilds text pair by pair against a character table five cells
 * wide, using a key byte for pairs of equal characters and for a trailing odd character. The
 * static currentSlot and nextSlot counters are shared by all instances.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import app.crypto.CipherUtil;

/**
 * A simple listener for handling screen-off events.
 */
public final class ScreenOffReceiver
extends BroadcastReceiver
{
    public static int currentSlot = 1;
    public static int nextSlot;
    /**
     * Read as a grid with rows of five, where cell (row, col) sits at index row * 5 + col.
     */
    public static char[] charTable = {};
    public final ScreenOffListener listener;
    public Context context;

    public interface ScreenOffListener {
        void onScreenOff();
    }

    public ScreenOffReceiver(ScreenOffListener listener, Context context) {
        super();
        this.listener = listener;
        this.context = context;
    }

    /**
     * Registers this receiver for its actions with the stored context.
     */
    public final void register() {
        Context context = this.context;
        IntentFilter filter = new IntentFilter();
        // MeasureSpec.getSize(0) is 0, and the length passed below is lowBits + highBits, that is
        // size + 31, giving 31.
        int size = -View.MeasureSpec.getSize(0);
        int lowBits = size & 0x1f;
        int highBits = -(-(size | 0x1f));
        int deadChar = -KeyEvent.getDeadChar(0, 0);
        // keyBase reduces to deadChar + 70, and the key byte passed below reduces to keyBase - 1,
        // that is 69 minus getDeadChar(0, 0).
        int keyBase = 69 - ((deadChar | 0xffffffff) & ~(deadChar & ~0));
        filter.addAction(unscrambleString("",
                ((lowBits | highBits) << 1) - (highBits ^ lowBits), (byte) (~keyBase + ((keyBase & ~0) << 1))).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // timeSign is 1 for any non-negative thread time, so the second length, 29 - timeSign, is
        // 28; its key works out to 28 plus the result of getGidForName.
        int timeSign = -(-(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int gid = -android.os.Process.getGidForName("");
        filter.addAction(unscrambleString("",
                31 - ~-(~timeSign & ~0 | timeSign & 0) - 1 - 1, (byte) (30 - ~-(~gid & ~0 | gid & 0) - 1 - 0 - 1)).intern());
        context.registerReceiver(this, filter);
        int slot = ScreenOffReceiver.currentSlot;
        int mixed = (slot ^ 0x7e) + ((slot & 0x7e) << 1);
        // Adds 126 and then subtracts 1, giving slot + 125, so currentSlot 1 gives nextSlot 126.
        int next = (mixed & ~0) + (mixed | 0xffffffff);
        ScreenOffReceiver.nextSlot = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        int slot = ScreenOffReceiver.nextSlot;
        int sum = (slot & 0x46) + (slot | 0x46);
        // sum is slot + 70; (sum | -1) << 1 is -2, and subtracting ~sum adds sum + 1, so the
        // result is slot + 69.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        ScreenOffReceiver.currentSlot = next % 128;
        int parity = next % 2;
        String action = intent.getAction();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The length passed below reduces to 32 + fractionSign and the key to 32 + uptimeSign; a
        // zero input gives a zero fraction and uptime is positive, so the length is 32 and the key
        // 31.
        int fractionSign = -(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int fractionBit = fractionSign & 0x20;
        long uptimeMillis = SystemClock.uptimeMillis();
        int uptimeSign = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        if (action.equals(unscrambleString("",
                ((fractionSign | 0x20) & ~fractionBit) + (fractionBit << 1),
                (byte) (((uptimeSign | 0x20) << 1) - ~-(uptimeSign & ~0x20 | ~uptimeSign & 0x20) - 1)).intern())) {
            int current = ScreenOffReceiver.currentSlot;
            int shared = current & 0x69;
            int mixed = shared + (current ^ 0x69 | shared);
            ScreenOffReceiver.nextSlot = mixed % 128;
            int rem = mixed % 2;
            // Only a matching action reaches the listener; any other action just advances the
            // counters below.
            listener.onScreenOff();
            int after = ScreenOffReceiver.nextSlot;
            int total = (after & 0x33) + (after | 0x33);
            ScreenOffReceiver.currentSlot = total % 128;
            int rem2 = total % 2;
        }
        int last = ScreenOffReceiver.nextSlot;
        int lowBits = last & 0x3f;
        int highBits = -(-(last | 0x3f));
        int end = (lowBits ^ highBits) + ((highBits & lowBits) << 1);
        ScreenOffReceiver.currentSlot = end % 128;
        int rem3 = end % 2;
    }

    /**
     * Reverses the pairwise substitution over the 5x5 character table.
     */
    public static String unscrambleString(String str, int length, byte key) {
        char[] chars = str.toCharArray();
        char[] table = ScreenOffReceiver.charTable;
        // result takes its size from length rather than from str, so str must supply at least
        // length characters.
        char[] result = new char[length];
        if (length % 2 != 0) {
            int idx = ScreenOffReceiver.currentSlot + 121;
            ScreenOffReceiver.nextSlot = idx % 128;
            int rem = idx % 2;
            length--;
            // An odd length peels off the last character, which is decoded by subtracting key
            // alone; for length 5, index 4 is handled here and 0..3 are left for pairs.
            result[length] = (char) (chars[length] - key);
        }
        if (length > 1) {
            int slot = ScreenOffReceiver.nextSlot + 47;
            ScreenOffReceiver.currentSlot = slot % 128;
            int rem = slot % 2;
            for (int i = 0; i < length; i += 2) {
                int j = ScreenOffReceiver.currentSlot + 3;
                int next = j % 128;
                ScreenOffReceiver.nextSlot = next;
                char ch1, ch2;
                if (j % 2 != 0) {
                    ch1 = chars[i];
                    ch2 = chars[i << 1];
                    if (ch1 == ch2) {
                        result[i] = (char) (ch1 - key);
                        result[i + 1] = (char) (ch2 - key);
                        continue;
                    }
                } else {
                    // On an even counter the pair is chars[i] and chars[i + 1]; a pair of equal
                    // characters is decoded the same way as a lone character.
                    ch1 = chars[i];
                    ch2 = chars[i + 1];
                    if (ch1 == ch2) {
                        result[i] = (char) (ch1 - key);
                        result[i + 1] = (char) (ch2 - key);
                        continue;
                    }
                }
                // Each character code names a grid cell: code 7 is row 1, column 2, and code 13 is
                // row 2, column 3.
                int row1 = ch1 / 5;
                int col1 = ch1 % 5;
                int row2 = ch2 / 5;
                int col2 = ch2 % 5;
                // In the same column both rows go through CipherUtil.shift with width 5, in the
                // same row both columns do, and otherwise the columns swap, so 7 and 13 produce
                // table[8] then table[12].
                if (col1 == col2) {
                    next += 57;
                    ScreenOffReceiver.currentSlot = next % 128;
                    int rem2 = next % 2;
                    int shiftedRow1 = CipherUtil.shift(row1, 5);
                    int shiftedRow2 = CipherUtil.shift(row2, 5);
                    result[i] = table[shiftedRow1 * 5 + col1];
                    result[i + 1] = table[shiftedRow2 * 5 + col2];
                } else if (row1 == row2) {
                    int shiftedCol1 = CipherUtil.shift(col1, 5);
                    int shiftedCol2 = CipherUtil.shift(col2, 5);
                    result[i] = table[row1 * 5 + shiftedCol1];
                    result[i + 1] = table[row2 * 5 + shiftedCol2];
                } else {
                    result[i] = table[row1 * 5 + col2];
                    result[i + 1] = table[row2 * 5 + col1];
                }
            }
        }
        return new String(result);
    }
}
