// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: the Origo names of
// the ASSA ABLOY opening types.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

public enum OrigoOpeningType {
    MOTION(OpeningType.MOTION),
    APPLICATION_SPECIFIC(OpeningType.APPLICATION_SPECIFIC);

    private final OpeningType aamsRef;

    OrigoOpeningType(OpeningType aamsRef) {
        this.aamsRef = aamsRef;
    }

    public OpeningType getAamsRef() {
        return aamsRef;
    }

    public static OrigoOpeningType OpeningType(OpeningType openingType) {
        for (OrigoOpeningType type : values()) {
            if (type.aamsRef == openingType) {
                return type;
            }
        }
        return null;
    }
}
