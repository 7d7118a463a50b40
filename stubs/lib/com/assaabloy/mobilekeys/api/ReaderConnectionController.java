// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: the device's link to
// readers, with no radio. The readers are those a run or a test tells it of with
// addReader(name, distance); while scanning, each is seen at its distance. Opening a reader tells
// every listener registered through ReaderConnectionCallback how it went: opened and closed with
// SUCCESS when the reader is seen, supports the opening type and is in range for it; otherwise
// failed with OUT_OF_RANGE (MOTION_NOT_SUPPORTED for a motion opening the reader lacks), or BUSY
// while another opening is under way.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReaderConnectionController {
    private static final Map<String, Reader> READERS = new LinkedHashMap<>();
    private static boolean scanning = true;
    private static boolean opening;

    /** Puts a reader, or moves the one of this name, at this distance (metres) from the device. */
    public static Reader addReader(String name, double distance) {
        synchronized (READERS) {
            Reader reader = READERS.get(name);
            if (reader == null) {
                reader = new Reader(name, distance);
                READERS.put(name, reader);
            } else {
                reader.seen(distance);
            }
            return reader;
        }
    }

    /** Takes the reader of this name out of the device's reach. */
    public static void removeReader(String name) {
        synchronized (READERS) {
            READERS.remove(name);
        }
    }

    public static void clearReaders() {
        synchronized (READERS) {
            READERS.clear();
        }
    }

    public void startScanning() {
        synchronized (READERS) {
            scanning = true;
        }
    }

    public void stopScanning() {
        synchronized (READERS) {
            scanning = false;
        }
    }

    public boolean isScanning() {
        synchronized (READERS) {
            return scanning;
        }
    }

    /** The readers seen now: none while not scanning. */
    public Collection<Reader> listReaders() {
        synchronized (READERS) {
            return scanning ? new ArrayList<>(READERS.values()) : new ArrayList<Reader>();
        }
    }

    /** The nearest reader seen now, or null. */
    public Reader getClosestReader() {
        Reader closest = null;
        for (Reader reader : listReaders()) {
            if (closest == null || reader.getDistance() < closest.getDistance()) {
                closest = reader;
            }
        }
        return closest;
    }

    /** The listener that passes each event on to every registered listener. */
    public ReaderConnectionListener connectionListener() {
        return new ReaderConnectionListener() {
            @Override
            public void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
                for (ReaderConnectionListener listener : ReaderConnectionCallback.registeredListeners()) {
                    listener.onReaderConnectionOpened(reader, openingType);
                }
            }

            @Override
            public void onReaderConnectionClosed(Reader reader, OpeningResult openingResult) {
                for (ReaderConnectionListener listener : ReaderConnectionCallback.registeredListeners()) {
                    listener.onReaderConnectionClosed(reader, openingResult);
                }
            }

            @Override
            public void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
                for (ReaderConnectionListener listener : ReaderConnectionCallback.registeredListeners()) {
                    listener.onReaderConnectionFailed(reader, openingType, openingStatus);
                }
            }
        };
    }

    public void openReader(Reader reader, OpeningType openingType) {
        open(reader, openingType);
    }

    /** Opens the reader, tells the listeners, and returns how the opening ended. */
    public OpeningStatus open(Reader reader, OpeningType openingType) {
        OpeningStatus status;
        synchronized (READERS) {
            if (opening) {
                status = OpeningStatus.BUSY;
            } else if (reader == null || !scanning || READERS.get(reader.getName()) != reader) {
                status = OpeningStatus.OUT_OF_RANGE;
            } else if (!reader.readerSupportsOpeningType(openingType)) {
                status = openingType == OpeningType.MOTION ? OpeningStatus.MOTION_NOT_SUPPORTED : OpeningStatus.OUT_OF_RANGE;
            } else if (openingType == OpeningType.MOTION ? !reader.isInMotionRange() : !reader.isInApplicationSpecificRange()) {
                status = OpeningStatus.OUT_OF_RANGE;
            } else {
                status = OpeningStatus.SUCCESS;
            }
            if (status != OpeningStatus.BUSY) {
                opening = true;
            }
        }
        if (status == OpeningStatus.BUSY) {
            connectionListener().onReaderConnectionFailed(reader, openingType, status);
            return status;
        }
        try {
            ReaderConnectionListener listener = connectionListener();
            if (status == OpeningStatus.SUCCESS) {
                listener.onReaderConnectionOpened(reader, openingType);
                listener.onReaderConnectionClosed(reader, new OpeningResult(openingType, status));
            } else {
                listener.onReaderConnectionFailed(reader, openingType, status);
            }
        } finally {
            synchronized (READERS) {
                opening = false;
            }
        }
        return status;
    }
}
