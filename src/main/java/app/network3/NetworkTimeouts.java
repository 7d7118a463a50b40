/*
 * Wraps a NetworkConfiguration and passes its packet and connection timeouts through unchanged,
 * while each call steps the static counters parityCounter and stepCounter modulo 128 and chooses
 * its path from their parity.
 */
package app.network3;

import com.assaabloy.mobilekeys.api.network.NetworkConfiguration;

/**
 * Exposes the timeouts of a wrapped {@link NetworkConfiguration}.
 */
public class NetworkTimeouts implements NetworkSettings {
        public static int parityCounter;
        public static int stepCounter = 1;
        /**
         * Set once by the constructor without a null check, so a null config fails on the first
         * timeout call.
         */
        public final NetworkConfiguration config;


        @Override
        public int packetTimeout() {
            int i = stepCounter + 38;
            // ~i + 2i is i - 1, so i1 is stepCounter + 37; stepCounter 1 gives 38, even, so the
            // config is read.
            int i1 = ~i + ((i & ~0) << 1);
            parityCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                int packetTimeout = config.packetTimeout();
                int i2 = parityCounter + 113 - 1;
                // i3 is parityCounter + 111; parityCounter 38 gives 149, odd, so the timeout is
                // returned.
                int i3 = (i2 & ~0) + (i2 | 0xffffffff);
                stepCounter = i3 % 128;
                if ((i3 % 2 == 0 ? 38 : 98) == 98) {
                    return packetTimeout;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            config.packetTimeout();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public int connectionTimeout() {
            int i = parityCounter + 90;
            // i1 is parityCounter + 89; parityCounter 38 gives 127.
            int i1 = ~i + ((i & ~0) << 1);
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            int connectionTimeout = config.connectionTimeout();
            int step = stepCounter;
            int i3 = step & 0x55;
            int i4 = (step | 0x55) & ~i3;
            int i5 = i3 << 1;
            // i6 is stepCounter + 85; stepCounter 127 gives 212, even, so the timeout is returned.
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            parityCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 42 : 25) == 25) {
                return connectionTimeout;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        public NetworkTimeouts(NetworkConfiguration config) {
            this.config = config;
        }

        public static class TimeoutState{
            public static int cOffset = 1;
            public static int cPtr = 0;


        }
    }
