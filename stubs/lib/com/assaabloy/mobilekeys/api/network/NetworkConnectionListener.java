// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: what the app hears of
// the SDK's network sessions.
package com.assaabloy.mobilekeys.api.network;

public interface NetworkConnectionListener {
    void onNetworkSessionOpened(String identifier);

    void onNetworkSessionClosed(String identifier);

    void onNetworkSessionInfo(String identifier, String info);
}
