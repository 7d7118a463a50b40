// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: a Bluetooth device.
package com.assaabloy.mobilekeys.api.ble;

public class Device {
    private final String address;

    public Device(String address) {
        this.address = address;
    }

    public String address() {
        return address;
    }
}
