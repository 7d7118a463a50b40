/*
 * Keeps an opening result from the mobile keys library and returns its text through toString,
 * which also advances the static debugIndex and debugCode counters shared by every holder.
 */
package app.ble.connection;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;

import app.util.ArithUtil;

/**
 * Wraps {@link OpeningResult} and returns its text from {@link #toString()}.
 */
public class OpeningResultHolder {

    public OpeningResult result;

    public OpeningResultHolder(final OpeningResult result) {
        this.result = result;
    }

    public static int debugCode;
    public static int debugIndex = 1;
    @Override
    public String toString() {
        int index = debugIndex;
        int shared = index & 0x7b;
        // Reduces to index + 123, so the first call, with debugIndex 1, gives 124 and stores
        // debugCode 124.
        int next = ((index ^ 0x7b | shared) << 1) - ~-((index | 0x7b) & ~shared) - 1;
        debugCode = next % 128;
        int parity = next % 2;
        String s = this.result.toString();
        int code = debugCode;
        int total = ArithUtil.sum(code ^ 0x34, (code & 0x34) << 1, 0, -1);
        debugIndex = total % 128;
        int rem = total % 2;
        return s;
    }
}
