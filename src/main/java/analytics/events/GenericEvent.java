package analytics.events;

import analytics.AnalyticsEvent;

/**
 * A statistics event that is not about the device's keys, so the reporter adds no rooted-device
 * flag to it.
 */
public class GenericEvent extends AnalyticsEvent {
    public GenericEvent(EventType eventType) {
        super(eventType);
    }
}
