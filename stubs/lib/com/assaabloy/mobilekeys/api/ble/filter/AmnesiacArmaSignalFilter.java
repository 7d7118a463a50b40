// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: a moving-average
// filter (its weight for the newest reading) that forgets readings older than its memory (ms).
package com.assaabloy.mobilekeys.api.ble.filter;

public class AmnesiacArmaSignalFilter implements SignalFilter {
    private final double weight;
    private final long memoryMillis;

    public AmnesiacArmaSignalFilter(double weight, long memoryMillis) {
        this.weight = weight;
        this.memoryMillis = memoryMillis;
    }
}
