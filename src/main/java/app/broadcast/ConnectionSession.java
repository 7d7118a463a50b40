package app.broadcast;

import analytics.StatisticsTag;

/**
 * The one mobile-keys session of the process: the mobile keys API, the statistics sink, and the
 * state of the current reader (BLE) and HCE (NFC) connections.
 */
public final class ConnectionSession {

    public static ConnectionSession instance;

    /** Set by whoever starts the mobile keys, before the handlers use the session. */
    public LorvoTorApi lorvoTor;
    public StatisticsTag statistics;

    // BLE reader connection
    public boolean open;
    public long lastUnlockTime;

    // HCE session
    public boolean sessionActive;
    public long sessionOpenedTime;
    public long sessionClosedTime;

    public static synchronized ConnectionSession getInstance() {
        if (instance == null) {
            instance = new ConnectionSession();
        }
        return instance;
    }

    public LorvoTorApi getLorvoTor() {
        return lorvoTor;
    }

    public LorvoTorApi getApi() {
        return lorvoTor;
    }

    public LorvoTorApi getManager() {
        return lorvoTor;
    }

    public StatisticsTag getStatistics() {
        return statistics;
    }

    public StatisticsTag getStatsTag() {
        return statistics;
    }

    public boolean isOpen() {
        return open;
    }

    public void setActive(boolean active) {
        this.open = active;
    }

    public void setLastUnlockTime(long time) {
        this.lastUnlockTime = time;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean active) {
        this.sessionActive = active;
    }

    public void setSessionOpenedTime(long time) {
        this.sessionOpenedTime = time;
    }

    public void setSessionClosedTime(long time) {
        this.sessionClosedTime = time;
    }

    /** The time the last HCE session ended. */
    public long getLastSessionTime() {
        return sessionClosedTime;
    }
}
