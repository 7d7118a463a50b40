// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: the settings the SDK
// is started with.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;

public class ApiConfiguration {
    private final NfcParameters nfcParameters;
    private final EventParameters eventParameters;
    private final NetworkParameters networkParameters;

    public ApiConfiguration(NfcParameters nfcParameters, EventParameters eventParameters, NetworkParameters networkParameters) {
        this.nfcParameters = nfcParameters;
        this.eventParameters = eventParameters;
        this.networkParameters = networkParameters;
    }

    public NfcParameters nfcParameters() {
        return nfcParameters;
    }

    public EventParameters eventParameters() {
        return eventParameters;
    }

    public NetworkParameters networkParameters() {
        return networkParameters;
    }
}
