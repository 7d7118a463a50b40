// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: hears how a
// mobile-keys transaction (startup, endpoint setup or update) ended.
package com.hid.origo.api;

public interface OrigoLorvoTorCallback {
    void handleLorvoTorTransactionCompleted();

    void handleLorvoTorTransactionFailed(OrigoLorvoTorException exception);
}
