// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: what the application
// gives the SDK's users, the mobile keys and the reader settings. (Held with the app files it
// names.)
package com.hid.origo;

import app.ble.connection.ScanConfigHolder;
import app.broadcast.LorvoTorApi;

public interface OrigoKeysApiFactory {
    LorvoTorApi getLorvoTor();

    ScanConfigHolder getReaderSettings();
}
