// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: network timeouts as
// given (ms).
package com.assaabloy.mobilekeys.api.network;

public class NetworkConfiguration implements NetworkParameters {
    private final int connectionTimeout;
    private final int packetTimeout;

    private NetworkConfiguration(int connectionTimeout, int packetTimeout) {
        this.connectionTimeout = connectionTimeout;
        this.packetTimeout = packetTimeout;
    }

    @Override
    public int connectionTimeout() {
        return connectionTimeout;
    }

    @Override
    public int packetTimeout() {
        return packetTimeout;
    }

    public static class Builder {
        private int connectionTimeout;
        private int packetTimeout;

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setPacketTimeout(int packetTimeout) {
            this.packetTimeout = packetTimeout;
            return this;
        }

        public NetworkConfiguration build() {
            return new NetworkConfiguration(connectionTimeout, packetTimeout);
        }
    }
}
