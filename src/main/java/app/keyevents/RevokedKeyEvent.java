/*
 * Builds the statistics event for a revoked key: a one-entry map from an attribute name, decoded
 * from keyChars by the constructor, to the value -1, which nfcVerified returns. Both methods
 * advance the static counters shared by every instance.
 */
package app.keyevents;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import analytics.AnalyticsEvent;

import com.hid.origo.statistics.StatisticsEvent;

import java.util.Collections;
import java.util.Map;

/**
 * Statistics event for a revoked key.
 */
public final class RevokedKeyEvent extends AnalyticsEvent {
    public static int decodeState, decodeCounter = 1;
    public static char[] keyChars = {'K', '\ud025', '\ua0f9', '\u70e0', '\u4163', '\u112f', '\ue1f5', '\ub1ae', '\u8274'};
    public final Map<String, Number> eventInfo;

    public RevokedKeyEvent() {
        super(StatisticsEvent.EventType.KEY_REVOKED);
        // ~-x is x - 1, so length is 9 minus the indexOf result.
        int length = 9 - ~-TextUtils.indexOf("", "", 0, 0) - 1;
        int packedChild = -(-ExpandableListView.getPackedPositionChild(0L));
        int low = packedChild & 1;
        // packedChild is -1, so low is 1 and offset is 1 + (-2 | 1) = 0; decoding starts at
        // keyChars[0].
        int offset = low + (packedChild ^ 1 | low);
        char mask = (char) Color.blue(0);
        int step = decodeState + 89;
        decodeCounter = step % 128;
        char[] ac = new char[length];
        int i = 0;
        // decodes the attribute name from keyChars
        while ((i < length ? 73 : 14) != 14) {
            int loopStep = decodeState + 45;
            decodeCounter = loopStep % 128;
            // decodeState is not changed in the loop, so every pass takes the same branch; from 0,
            // loopStep is 45, odd, and each character is XORed with i times the long constant and
            // with mask.
            if ((loopStep % 2 == 0 ? 0 : 1) != 1) {
                ac[i] = (char) (int) (keyChars[offset + i] / (i / 6152538635185934400L) / mask);
                i += 103;
                continue;
            }
            ac[i] = (char) (int) (keyChars[offset + i] ^ i * 6152538635185934400L ^ mask);
            i++;
        }
        String keyName = new String(ac);
        int h = decodeState + 107;
        decodeCounter = h % 128;
        eventInfo = Collections.singletonMap(keyName.intern(), -1);
    }

    @Override
    public final Map<String, Number> nfcVerified() {
        // sum is decodeCounter + 29; after construction from decodeState 0 the counter is 107, so
        // sum is 136, even, and eventInfo is returned.
        int counter = decodeCounter;
        int common = counter & 0x1d;
        int exclusive = (counter | 0x1d) & ~common;
        int doubled = common << 1;
        int sum = (exclusive ^ doubled) + ((exclusive & doubled) << 1);
        decodeState = sum % 128;
        Map<String, Number> rc;
        if ((sum % 2 != 0 ? 15 : 72) != 72) {
            rc = this.eventInfo;
            // throws ArithmeticException on this parity
            int trap = 30 / 0;
        } else {
            rc = this.eventInfo;
        }
        return rc;
    }
}
