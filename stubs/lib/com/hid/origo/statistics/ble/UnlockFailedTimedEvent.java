// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: the statistics event
// of a failed unlock, with the time it was made.
package com.hid.origo.statistics.ble;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.statistics.StatisticsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UnlockFailedTimedEvent implements StatisticsEvent {
    private final UnlockEventType unlockEventType;
    private final Reader reader;
    private final Status status;
    private final List<?> keys;
    private final Object nfcSession;
    private final OrigoEndpointInfo endpointInfo;
    private final long time = System.currentTimeMillis();

    public UnlockFailedTimedEvent(UnlockEventType unlockEventType, Reader reader, Status status, List<?> keys,
                                  Object nfcSession, OrigoEndpointInfo endpointInfo) {
        this.unlockEventType = unlockEventType;
        this.reader = reader;
        this.status = status;
        this.keys = keys == null ? Collections.emptyList() : new ArrayList<>(keys);
        this.nfcSession = nfcSession;
        this.endpointInfo = endpointInfo;
    }

    @Override
    public EventType getEventType() {
        return EventType.UNLOCK_FAILED;
    }

    /** A failed unlock made no NFC checks. */
    @Override
    public Map<String, Number> nfcVerified() {
        return Collections.emptyMap();
    }

    @Override
    public String toString() {
        return "UnlockFailedTimedEvent{" + unlockEventType + ", " + reader + ", " + status + ", keys=" + keys.size() + ", at " + time + "}";
    }

    /** Why the unlock failed: each opening status other than success. */
    public enum Status {
        TIMED_OUT,
        BUSY,
        OUT_OF_RANGE,
        MOTION_NOT_SUPPORTED
    }
}
