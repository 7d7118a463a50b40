// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: one event of an NFC
// (HCE) session.
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public class HceConnectionEvent {
    private final EventType eventType;
    private final int status;
    private final ReaderConnectionInfoType info;

    public HceConnectionEvent(EventType eventType, int status, ReaderConnectionInfoType info) {
        this.eventType = eventType;
        this.status = status;
        this.info = info;
    }

    public EventType getEventType() {
        return eventType;
    }

    public int getStatus() {
        return status;
    }

    public ReaderConnectionInfoType getInfo() {
        return info;
    }

    public enum EventType {
        SESSION_OPENED,
        SESSION_CLOSED,
        SESSION_INFO
    }
}
