// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: a trigger's action,
// as the Origo API gives it. The static counters are stepped by the app's copies of the SDK's
// internals.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;

public class OrigoOpeningTriggerAction {
    public static int a_4;
    public static int b;

    private final OpeningTriggerAction aamsRef;

    public OrigoOpeningTriggerAction(OpeningTriggerAction aamsRef) {
        this.aamsRef = aamsRef;
    }

    public OpeningTriggerAction getAamsRef() {
        return aamsRef;
    }
}
