// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: facts about the
// endpoint set up on this device. The static counters are stepped by the app's copies of the
// SDK's internals.
package com.hid.origo.api;

public class OrigoEndpointInfo {
    public static int a_4;
    public static int b;

    private final String endpointId;
    private final long allocatedFileSystemSize;

    public OrigoEndpointInfo(String endpointId, long allocatedFileSystemSize) {
        this.endpointId = endpointId;
        this.allocatedFileSystemSize = allocatedFileSystemSize;
    }

    public String getEndpointId() {
        return endpointId;
    }

    /** The bytes the endpoint's keys take on the device, as text. */
    public String getAllocatedFileSystemSize() {
        return String.valueOf(allocatedFileSystemSize);
    }
}
