package app.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named numeric settings of the statistics code: those registered, those set before they were
 * registered, and the current value of each, with listeners told of every change.
 */
public class SettingsCache {
    public final Map<String, Entry> registered = new HashMap<>();
    public final Map<String, Entry> pending = new HashMap<>();
    public final Map<String, Entry> values = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onChanged();
    }

    /**
     * One setting: its type, default, bounds, current value and name.
     */
    public static class Entry {
        public final int type;
        public final Integer defaultValue;
        public final Integer minValue;
        public final Integer maxValue;
        public Integer value;
        public final String name;

        public Entry(int type, Integer defaultValue, Integer minValue, Integer maxValue, Integer value, String name) {
            this.type = type;
            this.defaultValue = defaultValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.value = value;
            this.name = name;
        }
    }
}
