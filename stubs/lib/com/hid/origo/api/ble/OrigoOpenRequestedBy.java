// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: what asked for an
// opening.
package com.hid.origo.api.ble;

public enum OrigoOpenRequestedBy {
    WIDGET
}
