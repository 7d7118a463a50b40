package analytics.events;

import analytics.AnalyticsEvent;

/**
 * A statistics event that carries its own verification, so the reporter adds no stored hash to
 * it.
 */
public class VerifiedEvent extends AnalyticsEvent {
    public VerifiedEvent(EventType eventType) {
        super(eventType);
    }
}
