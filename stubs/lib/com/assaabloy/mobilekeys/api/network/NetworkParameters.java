// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: network timeouts
// (ms).
package com.assaabloy.mobilekeys.api.network;

public interface NetworkParameters {
    int connectionTimeout();

    int packetTimeout();
}
