// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: one event of a
// network session.
package com.assaabloy.mobilekeys.api.network;

public class NetworkConnectionEvent {
    private final EventType eventType;
    private final String identifier;
    private final String info;

    public NetworkConnectionEvent(EventType eventType, String identifier, String info) {
        this.eventType = eventType;
        this.identifier = identifier;
        this.info = info;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getInfo() {
        return info;
    }

    public enum EventType {
        SESSION_OPENED,
        SESSION_CLOSED,
        SESSION_INFO
    }
}
