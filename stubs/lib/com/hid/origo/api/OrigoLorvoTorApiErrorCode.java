// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: why a mobile-keys
// transaction failed.
package com.hid.origo.api;

public enum OrigoLorvoTorApiErrorCode {
    INVALID_INVITATION_CODE,
    DEVICE_SETUP_FAILED,
    ENDPOINT_NOT_SETUP,
    SDK_BUSY,
    SDK_INCOMPATIBLE,
    DEVICE_NOT_ELIGIBLE,
    INTERNAL_ERROR,
    SERVER_UNREACHABLE,
    ORIGO_SERVER_ERROR,
    ORIGO_NETWORK_ERROR,
    ORIGO_INVALID_APP_NAME;

    /** The error for the HTTP status of a call to the Origo server (0 or less: no answer came). */
    public static OrigoLorvoTorApiErrorCode origoApiErrorCode(int httpStatus) {
        if (httpStatus <= 0) {
            return ORIGO_NETWORK_ERROR;
        }
        if (httpStatus == 401 || httpStatus == 403) {
            return ORIGO_INVALID_APP_NAME;
        }
        if (httpStatus >= 500) {
            return ORIGO_SERVER_ERROR;
        }
        return INTERNAL_ERROR;
    }
}
