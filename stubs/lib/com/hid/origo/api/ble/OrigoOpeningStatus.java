// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: the Origo names of
// the ASSA ABLOY opening statuses.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;

public enum OrigoOpeningStatus {
    SUCCESS(OpeningStatus.SUCCESS),
    TIMED_OUT(OpeningStatus.TIMED_OUT),
    BUSY(OpeningStatus.BUSY),
    OUT_OF_RANGE(OpeningStatus.OUT_OF_RANGE),
    MOTION_NOT_SUPPORTED(OpeningStatus.MOTION_NOT_SUPPORTED);

    private final OpeningStatus aamsRef;

    OrigoOpeningStatus(OpeningStatus aamsRef) {
        this.aamsRef = aamsRef;
    }

    public OpeningStatus getAamsRef() {
        return aamsRef;
    }

    public static OrigoOpeningStatus OpeningStatus(OpeningStatus openingStatus) {
        for (OrigoOpeningStatus status : values()) {
            if (status.aamsRef == openingStatus) {
                return status;
            }
        }
        return null;
    }
}
