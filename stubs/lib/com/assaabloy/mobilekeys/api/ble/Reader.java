// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: a reader the device
// has seen. There is no radio here: the readers are those a run or a test tells
// ReaderConnectionController of, each at a distance in metres. A reader is in application-specific
// range within APPLICATION_SPECIFIC_RANGE and in motion range within MOTION_RANGE, and supports
// every opening type.
package com.assaabloy.mobilekeys.api.ble;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Reader {
    public static final double APPLICATION_SPECIFIC_RANGE = 2.0;
    public static final double MOTION_RANGE = 1.0;

    private final String name;
    private double distance;
    private final List<Long> scanHistory = new ArrayList<>();

    public Reader(String name, double distance) {
        this.name = name;
        seen(distance);
    }

    /** Records a scan of this reader, now, at this distance. */
    public synchronized void seen(double distance) {
        this.distance = distance;
        scanHistory.add(System.currentTimeMillis());
    }

    public String getName() {
        return name;
    }

    public synchronized double getDistance() {
        return distance;
    }

    public boolean isInMotionRange() {
        return getDistance() <= MOTION_RANGE;
    }

    public boolean isInApplicationSpecificRange() {
        return getDistance() <= APPLICATION_SPECIFIC_RANGE;
    }

    public boolean readerSupportsOpeningType(OpeningType openingType) {
        return openingType != null;
    }

    /** The times (ms since the epoch) at which this reader was scanned, oldest first. */
    public synchronized Collection<Long> scanHistory() {
        return new ArrayList<>(scanHistory);
    }

    @Override
    public String toString() {
        return "Reader{" + name + ", " + getDistance() + " m}";
    }
}
