package app.lorvotor;

import app.ble.connection.ScanConfigHolder;
import app.broadcast.LorvoTorApi;

/**
 * A general interface for objects that enclose Mobile Keys objects and configuration.
 */
public interface LorvoTorHolder {

    /**
     * Returns the reader settings that go with the mobile keys object.
     */
    ScanConfigHolder getReaderSettings();

    LorvoTorApi getLorvoTor();

}
