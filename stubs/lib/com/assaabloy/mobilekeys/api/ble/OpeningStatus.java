// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: how an opening
// ended.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS,
    TIMED_OUT,
    BUSY,
    OUT_OF_RANGE,
    MOTION_NOT_SUPPORTED
}
