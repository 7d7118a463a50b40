package app.nfc.session;

import com.hid.origo.api.OrigoReaderConnectionInfoType;

/**
 * Common interface for anyone interested in being notified about HCE sessions.
 */
public interface HceSessionEvents {
    void onReaderConnectionInfo(OrigoReaderConnectionInfoType incomingData);
    /**
     * eventCode is the reason code passed on unchanged from the HCE listener.
     */
    void onHceSessionClosed(int eventCode);
    void onHceSessionOpened();
}
