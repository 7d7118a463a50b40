/*
 * Holds one statistics event as its type plus a map of named attributes, which the constructor can
 * fill from key/value entries, and reports no NFC verification figures.
 */
package analytics;

import com.hid.origo.statistics.StatisticsEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent implements StatisticsEvent {


    public final EventType getEventType() {
        return eventType;
    }

    public final EventType eventType;

    /**
     * The map is returned by getAttributes with no copy, so changes made by callers show up in the
     * event.
     */
    public final Map<String, Object> attributes = new HashMap<>();

    public AnalyticsEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public AnalyticsEvent(EventType eventType, Map.Entry<String, Object>... attributes) {
        this.eventType = eventType;
        // Entries are put in order, so a key repeated in the arguments keeps the later value.
        for (Map.Entry<String, Object> e : attributes) {
            this.attributes.put(e.getKey(), e.getValue());
        }
    }

    public final Map<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public Map<String, Number> nfcVerified() {
        return Collections.emptyMap();
    }


}
