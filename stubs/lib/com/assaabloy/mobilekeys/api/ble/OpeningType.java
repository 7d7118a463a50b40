// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: the ways a reader
// can be opened.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    MOTION,
    APPLICATION_SPECIFIC
}
