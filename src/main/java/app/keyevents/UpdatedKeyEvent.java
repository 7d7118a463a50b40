package app.keyevents;

import analytics.AnalyticsEvent;

import com.hid.origo.statistics.StatisticsEvent;

/**
 * Statistics event for an updated key.
 */
public final class UpdatedKeyEvent extends AnalyticsEvent {
    /**
     * Unlike the issued and revoked events, this one holds no attribute map.
     */
    public UpdatedKeyEvent() {
        super(StatisticsEvent.EventType.KEY_UPDATED);
    }
}
