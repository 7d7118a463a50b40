// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: hears how a
// mobile-keys transaction ended, and how far it has come. (Held with the app file it names.)
package com.hid.origo.api;

import app.broadcast.ProgressEventHolder;

public interface OrigoLorvoTorProgressCallback extends OrigoLorvoTorCallback {
    void handleLorvoTorTransactionProgress(ProgressEventHolder event);
}
