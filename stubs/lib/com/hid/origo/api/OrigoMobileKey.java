// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: a mobile key of the
// endpoint: its name and the key the device holds. The static counters are stepped by the app's
// copies of the SDK's internals.
package com.hid.origo.api;

import com.assaabloy.mobilekeys.api.MobileKey;

public class OrigoMobileKey {
    public static int a;
    public static int b;

    private final String name;
    private final MobileKey mobileKey;

    public OrigoMobileKey(String name, MobileKey mobileKey) {
        this.name = name;
        this.mobileKey = mobileKey;
    }

    public String getName() {
        return name;
    }

    public MobileKey getMobileKey() {
        return mobileKey;
    }
}
