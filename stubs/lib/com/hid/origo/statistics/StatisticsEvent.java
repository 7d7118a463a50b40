// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: an event of the
// SDK's usage statistics.
package com.hid.origo.statistics;

import java.util.Map;

public interface StatisticsEvent {
    EventType getEventType();

    /** Counts of the NFC checks made for this event, by name. */
    Map<String, Number> nfcVerified();

    enum EventType {
        UNLOCK("Unlock"),
        UNLOCK_FAILED("Unlock Failed"),
        KEY_ISSUED("Key Issued"),
        KEY_REVOKED("Key Revoked"),
        KEY_UPDATED("Key Updated");

        private final String eventName;

        EventType(String eventName) {
            this.eventName = eventName;
        }

        public String eventName() {
            return eventName;
        }
    }
}
