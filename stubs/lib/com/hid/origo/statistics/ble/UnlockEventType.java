// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: how an unlock was
// made: by NFC, or by Bluetooth with an opening type. openedBy says what asked for the latest
// opening.
package com.hid.origo.statistics.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

public enum UnlockEventType {
    NFC,
    MOTION,
    APPLICATION_SPECIFIC;

    public static String openedBy;

    /** NFC for no opening type (an NFC unlock), else the Bluetooth opening type. */
    public static UnlockEventType fromOpeningType(OpeningType openingType) {
        if (openingType == null) {
            return NFC;
        }
        return openingType == OpeningType.MOTION ? MOTION : APPLICATION_SPECIFIC;
    }
}
