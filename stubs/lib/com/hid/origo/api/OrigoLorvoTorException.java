// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: a failed mobile-keys
// transaction, with its error code.
package com.hid.origo.api;

public class OrigoLorvoTorException extends Exception {
    private final OrigoLorvoTorApiErrorCode errorCode;

    public OrigoLorvoTorException(OrigoLorvoTorApiErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public OrigoLorvoTorApiErrorCode getErrorCode() {
        return errorCode;
    }
}
