/*
 * Computes the mean, the largest absolute value and a standard deviation of the gaps between
 * consecutive scan history timestamps of a reader. summarizeIntervals makes one pass over the
 * history and returns the mean and maximum as a pair; getMeanInterval and getMaxInterval unwrap
 * it, and getIntervalStdDev calls it for the mean before a second pass of its own. All four
 * methods read and rewrite the shared static decodeState and decodeCounter, and each uses one of
 * them to pick a branch, so the outcome of a call depends on the calls made before it.
 */
package app.timing;

import com.assaabloy.mobilekeys.api.ble.Reader;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Statistics over the intervals between consecutive timestamps of a reader's scan history.
 */
public final class IntervalStats {
    // Counters stepped by every method; on some parities a method throws instead of returning.
    public static int decodeState, decodeCounter = 1;

    /**
     * Returns the mean interval between consecutive scan history entries.
     *
     * @return mean interval.
     */
    public static long getMeanInterval(Reader reader) {
        int counter = decodeCounter;
        // sum is decodeCounter + 23 in bitwise form; from the initial counter 1 it is 24, even, so
        // the plain branch returns the mean.
        int sum = (counter & ~0x17 | ~counter & 0x17) + ((counter & 0x17) << 1);
        decodeState = sum % 128;
        int odd = sum % 2 != 0 ? 1 : 0;
        Long key = summarizeIntervals(reader.scanHistory()).getKey();
        long mean;
        if (odd != 1) {
            mean = key.longValue();
        } else {
            mean = key.longValue();
            // throws ArithmeticException on this parity
            int trap = 10 / 0;
        }
        int state = decodeState;
        int mixed = (state ^ 0x2c) + ((state & 0x2c) << 1);
        // (mixed | -1) << 1 is -2 and -~mixed is mixed + 1, so next is mixed - 1 and decodeCounter
        // ends as (decodeState + 43) % 128.
        int next = ((mixed | 0xffffffff) << 1) - ~mixed;
        decodeCounter = next % 128;
        return mean;
    }

    /**
     * Returns the deviation of the intervals between consecutive scan history entries from their
     * mean, or 0 when the history is too short.
     *
     * @return the standard deviation value.
     */
    public static long getIntervalStdDev(Reader reader) {
        int sum = decodeState + 40;
        // next works out to decodeState + 39; its parity sets the shortest history that gets a
        // computed deviation: 3 entries when even, 2 when odd.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        decodeCounter = next % 128;
        Collection<Long> history;
        long mean;
        check: {
            if ((next % 2 == 0 ? 86 : 12) != 12) {
                history = reader.scanHistory();
                mean = summarizeIntervals(reader.scanHistory()).getKey();
                if ((history.size() < 3 ? 46 : 93) == 93) {
                    break check;
                }
            } else {
                history = reader.scanHistory();
                mean = summarizeIntervals(reader.scanHistory()).getKey();
                if ((history.size() < 2 ? 82 : 68) == 68) {
                    break check;
                }
            }
            // Shorter histories end here; counterSum is counter + 0x55, and 0 is returned when it
            // is even.
            int state = decodeState;
            int stateSum = (state ^ 0x17) + ((state & 0x17) << 1);
            int counter = stateSum % 128;
            decodeCounter = counter;
            int counterSum = (counter & 0x55) + (counter | 0x55);
            decodeState = counterSum % 128;
            if ((counterSum % 2 != 0 ? 16 : 90) != 16) {
                return 0L;
            }
            // throws ArithmeticException on this parity
            int trap = 85 / 0;
            return 0L;
        }
        Iterator<Long> iterator = history.iterator();
        int step = decodeState + 59;
        decodeCounter = step % 128;
        long previous = 0L;
        long squares = 0L;
        while (iterator.hasNext()) {
            int counter = decodeCounter;
            int counterSum = ((counter | 0x10) << 1) - (counter ^ 0x10);
            int decremented = (counterSum & ~0) + (counterSum | 0xffffffff);
            decodeState = decremented % 128;
            Long value = iterator.next();
            // An entry read while previous is 0, the first one included, only sets the baseline
            // and adds no squared term.
            if ((previous == 0L ? 0 : 1) != 1) {
                int state = decodeState;
                int stateSum = ((state | 0x1e) << 1) - (state ^ 0x1e) - 1;
                decodeCounter = stateSum % 128;
                previous = value.longValue();
                int raised = decodeState + 48;
                int lowered = (raised & ~0) + (raised | 0xffffffff);
                decodeCounter = lowered % 128;
                continue;
            }
            // Each later entry adds the square of its gap's distance from the mean, truncated to
            // long.
            squares += (long) Math.pow(value.longValue() - previous - mean, 2.0);
            previous = value.longValue();
            int state = decodeState;
            int stateSum = (state & 0x4b) - ~(state | 0x4b) - 1;
            decodeCounter = stateSum % 128;
        }
        int size = history.size();
        int masked = size & ~0;
        // (~size | size) is -1, so the divisor is size - 1, and the division is integral before
        // the square root; for history 10, 20, 40 with a reported mean of 15, squares is 25 + 25 =
        // 50, 50 / 2 = 25, and the result is 5.
        long deviation = (long) Math.sqrt(squares / (masked + (~size | masked)));
        int tail = decodeState + 76 - 1;
        decodeCounter = tail % 128;
        return deviation;
    }

    /**
     * Summarizes the intervals between consecutive entries of a scan history. The first entry,
     * and every entry read while the previous one is 0, only starts a new interval.
     *
     * @param history the time series.
     * @return a pair of values, first being the mean interval and second the largest absolute
     * interval, or two zeros when the history is too short.
     */
    public static Map.Entry<Long, Long> summarizeIntervals(Collection<Long> history) {
        int state = decodeState;
        int common = state & 0x6d;
        int either = state | 0x6d;
        int sum = (common ^ either) + ((either & common) << 1);
        decodeCounter = sum % 128;
        // sum is decodeState + 109; an even sum requires at least 5 entries and an odd one at
        // least 2, otherwise both values are 0.
        if ((sum % 2 == 0 ? 43 : 37) != 37 ? history.size() < 5 : history.size() < 2) {
            Map.Entry<Long, Long> empty = new AbstractMap.SimpleImmutableEntry<>(Long.valueOf(0L),
                    Long.valueOf(0L));
            int emptyState = decodeState;
            int emptyCommon = emptyState & 0x75;
            int emptyMixed = -(-(emptyState ^ 0x75 | emptyCommon));
            int emptyNext = ((emptyCommon | emptyMixed) << 1) - (emptyMixed ^ emptyCommon);
            decodeCounter = emptyNext % 128;
            return empty;
        }
        Iterator<Long> iterator = history.iterator();
        int counter = decodeCounter;
        int next = ((counter ^ 0x3b | counter & 0x3b) << 1) - (~counter & 0x3b | counter & ~0x3b);
        decodeState = next % 128;
        long total = 0L;
        long maximum = 0L;
        long previous = 0L;
        while (true) {
            if ((iterator.hasNext() ? 0 : 1) != 0) {
                int size = history.size();
                // (size & ~0) + (size | -1) is size - 1, so the mean is the signed sum of the gaps
                // over size - 1; for 10, 20, 40 the gaps are 10 and 20, total 30, mean 15, maximum
                // 20.
                long mean = total / ((size & ~0) + (size | 0xffffffff));
                Map.Entry<Long, Long> result = new AbstractMap.SimpleImmutableEntry<>(Long.valueOf(mean),
                        Long.valueOf(maximum));
                int tail = decodeCounter + 112 - 1;
                decodeState = tail % 128;
                return result;
            }
            int current = decodeCounter;
            int currentCommon = current & 0x75;
            int currentMixed = -(-(current ^ 0x75 | currentCommon));
            int currentNext = ((currentCommon | currentMixed) << 1) - (currentMixed ^ currentCommon);
            decodeState = currentNext % 128;
            Long value = iterator.next();
            if ((previous == 0L ? 62 : 72) != 62) {
                long delta = value.longValue() - previous;
                // The maximum tracks absolute gaps while total keeps their sign, so a falling
                // series yields a negative mean but a positive maximum.
                long distance = Math.abs(delta);
                if ((distance > maximum ? 69 : 52) == 69) {
                    int loopState = decodeState;
                    int raised = loopState + 73;
                    decodeCounter = raised % 128;
                    int flipped = 0x35 & ~loopState | loopState & ~0x35;
                    int doubled = -(-((loopState & 0x35) << 1));
                    int combined = (flipped & doubled) + (doubled | flipped);
                    decodeCounter = combined % 128;
                    maximum = distance;
                }
                total += delta;
                // A value of 0 stored here sends the next entry into the baseline branch, starting
                // a new run without adding a gap.
                previous = value.longValue();
                int raised = decodeState + 8;
                int folded = ~raised + ((raised & ~0) << 1);
                decodeCounter = folded % 128;
                continue;
            }
            int raised = decodeState + 18 - 1;
            decodeCounter = raised % 128;
            // raised is decodeState + 17; only an odd value records the entry as the new baseline.
            if ((raised % 2 == 0 ? 26 : 24) == 24) {
                previous = value.longValue();
                int loopCounter = decodeCounter;
                int merged = loopCounter | 0x43;
                int shifted = (merged << 1) - (~(loopCounter & 0x43) & merged);
                decodeState = shifted % 128;
                continue;
            }
            value.longValue();
            // throws NullPointerException on this parity
            throw null;
        }
    }

    /**
     * Returns the largest absolute interval between consecutive scan history entries.
     *
     * @return maximum interval.
     */
    public static long getMaxInterval(Reader reader) {
        int sum = decodeCounter + 25 - 1;
        int next = ~sum + ((sum & ~0) << 1);
        decodeState = next % 128;
        // parity comes from decodeCounter + 23, computed before summarizeIntervals, which reads
        // the decodeState written here; an even value returns the maximum.
        int parity = next % 2 != 0 ? 87 : 74;
        Long maximum = summarizeIntervals(reader.scanHistory()).getValue();
        if (parity != 87) {
            return maximum.longValue();
        }
        maximum.longValue();
        // throws NullPointerException on this parity
        throw null;
    }
}
