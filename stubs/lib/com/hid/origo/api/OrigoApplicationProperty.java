// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: a property the app
// passes with startup or endpoint setup.
package com.hid.origo.api;

public class OrigoApplicationProperty {
    private final String name;
    private final String value;

    public OrigoApplicationProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
