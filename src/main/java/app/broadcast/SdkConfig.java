/*
 * Copies an ApiConfiguration's NFC, event and network parameters into SDK-side objects at
 * construction. The NFC parameters are cast to NfcParamSource. The connection and packet timeouts
 * are rebuilt through a NetworkConfiguration.Builder and wrapped in NetworkTimeouts.
 */
package app.broadcast;

import app.network3.NetworkSettings;
import app.network3.NetworkTimeouts;
import app.nfc.session.NfcParamSource;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.EventConfiguration;
import com.assaabloy.mobilekeys.api.network.NetworkConfiguration;

/**
 * A configuration holder for API parameters.
 */
public class SdkConfig {

    public final ApiConfiguration apiConfiguration;
    public final NetworkSettings connection;
    public final NfcParamSource nfcConfig;

    public SdkConfig(ApiConfiguration apiConfiguration) {
        this.apiConfiguration = apiConfiguration;
        // The cast throws ClassCastException if nfcParameters() returns an object that is not an
        // NfcParamSource.
        this.nfcConfig = (NfcParamSource) apiConfiguration.nfcParameters();

        final EventConfiguration.Builder eventBuilder = new EventConfiguration.Builder();
        eventBuilder.setCustomEventValue(apiConfiguration.eventParameters().customEventValue());
        final EventConfiguration eventConfiguration = (EventConfiguration) eventBuilder.build();
        final NetworkConfiguration.Builder networkBuilder = new NetworkConfiguration.Builder();
        networkBuilder.setConnectionTimeout(apiConfiguration.networkParameters().connectionTimeout());
        networkBuilder.setPacketTimeout(apiConfiguration.networkParameters().packetTimeout());
        final NetworkConfiguration networkConfiguration = networkBuilder.build();
        // connection is null only when the builder returns null.
        this.connection = networkConfiguration == null ? null : new NetworkTimeouts(networkConfiguration);
    }
}
