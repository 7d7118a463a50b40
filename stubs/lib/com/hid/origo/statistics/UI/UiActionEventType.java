// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: actions in the app's
// interface; openedBy says what asked for the latest opening.
package com.hid.origo.statistics.UI;

public final class UiActionEventType {
    public static String openedBy;

    private UiActionEventType() {
    }
}
