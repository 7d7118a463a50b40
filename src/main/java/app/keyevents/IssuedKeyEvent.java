/*
 * Builds the statistics event for an issued key, whose payload is a one-entry map from an
 * attribute name to the value 1. The constructor assembles that name character by character from
 * keyBytes, using keys derived from platform calls, and nfcVerified hands the map back. Both read
 * and advance the static decodeState and decodeCounter, which every instance shares, so the branch
 * nfcVerified takes depends on what earlier code left in them.
 */
package app.keyevents;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import analytics.AnalyticsEvent;

import com.hid.origo.statistics.StatisticsEvent;

import java.util.Collections;
import java.util.Map;

/**
 * Statistics event for an issued key.
 */
public final class IssuedKeyEvent extends AnalyticsEvent {
    public static int decodeState, decodeCounter = 1;
    public static byte[] keyBytes = {-101, -106, -101, -95, -32, 60, -87, -73, 0};
    public final Map<String, Number> eventInfo;

    public IssuedKeyEvent() {
        super(StatisticsEvent.EventType.KEY_ISSUED);
        int tapTimeout = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
        int flipped = ~tapTimeout & ~0x7b | tapTimeout & 0x7b;
        int shifted = (tapTimeout & ~0x7b) << 1;
        byte xorKey = (byte) ((flipped ^ shifted) + ((shifted & flipped) << 1));
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int sign = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int signCommon = sign & 0xd85e7d00;
        int signEither = sign ^ 0xd85e7d00 | signCommon;
        int base = (signCommon & signEither) + (signEither | signCommon);
        int threadPriority = android.os.Process.getThreadPriority(0);
        int priorityXor = threadPriority ^ 0x14;
        int priorityShift = (threadPriority & 0x14) << 1;
        int priorityMix = ((priorityXor | priorityShift) << 1) - (priorityShift ^ priorityXor) >> 6;
        short offset = (short) ((priorityMix ^ 0xffffffe7) + ((priorityMix & ~0x18) << 1));
        // getPackedPositionChild(0L) returns -1 because 0L is not a child position, so index +
        // 208012730, the array base used below, is 0.
        int index = ExpandableListView.getPackedPositionChild(0L) - 208012729;
        int green = -Color.green(0);
        int greenMasked = green & ~0x35;
        StringBuilder builder = new StringBuilder();
        // With green at 0 this is 0xffffffca + 63, that is -54 + 63 = 9, so lengthStored becomes 0
        // and the read of keyBytes[0] as a length is skipped.
        int nameLength = greenMasked + (green ^ 0xffffffca | greenMasked) + 63;
        int lengthStored;
        if (nameLength == -1) {
            lengthStored = 1;
        } else {
            lengthStored = 0;
        }
        // the first byte of keyBytes holds the name length
        if ((lengthStored ^ 1) == 0) {
            nameLength = (byte) (keyBytes[index + 208012730] + 63);
        }
        if (nameLength > 0) {
            int step = decodeState + 67;
            int counter = step % 128;
            decodeCounter = counter;
            // With nameLength 9 and base 0, start is 7, so the loop reads keyBytes[7] down to
            // keyBytes[0] after the seed character, and keyBytes[8] is not read.
            int start = index + nameLength - 2 + 208012730;
            int extra;
            if (lengthStored != 0) {
                counter += 25;
                decodeState = counter % 128;
                extra = 1;
            } else {
                extra = 0;
            }
            int position = start + extra;
            char c = (char) (base + 664896330);
            builder.append(c);
            int count = 1;
            // decodes the attribute name backwards from keyBytes
            while ((count < nameLength ? 1 : 0) != 0) {
                // Each character is the previous one plus a byte-sized delta, so a change to
                // offset or xorKey shifts every later character.
                c += (byte) (keyBytes[position] + offset) ^ xorKey;
                builder.append(c);
                count++;
                position--;
            }
        }
        eventInfo = Collections.singletonMap(builder.toString().intern(), 1);
    }

    @Override
    public final Map<String, Number> nfcVerified() {
        // While decodeState keeps its initial 0, step is 13, which is odd, so eventInfo is
        // returned.
        int step = decodeState + 13;
        decodeCounter = step % 128;
        if ((step % 2 == 0 ? 4 : 82) != 4) {
            return eventInfo;
        }
        // throws NullPointerException on this parity
        throw null;
    }
}
