// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: run when a network
// opening is refused.
package com.assaabloy.mobilekeys.api.ble.internal;

public interface DoNotOpenNetworkAction {
    void run();
}
