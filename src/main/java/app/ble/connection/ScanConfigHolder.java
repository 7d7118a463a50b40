/*
 * Holds an SDK ScanConfiguration and helps build one. createTrigger wraps the configuration's root
 * opening trigger in a MediatedTrigger. The nested builder asks each OpeningController for its
 * trigger and passes that list, with the trigger type codes, to ScanConfiguration.Builder.
 */
package app.ble.connection;

import app.util.CounterMath;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.util.ArrayList;

public class ScanConfigHolder {
    public static int builderState;
    public static int builderCounter = 1;
    public ScanConfiguration config;

    public ScanConfigHolder(ScanConfiguration configuration) {
        config = configuration;
    }

    public MediatedTrigger createTrigger()
    {
        MediatedTrigger mediatedTrigger = new MediatedTrigger(config.getRootOpeningTrigger());
        int counter = CounterMath.step(ScanConfigHolder.builderCounter, 70, 0, -1);
        builderState = counter % 128;
        // The new trigger is returned only when the CounterMath result is even; builderState keeps
        // that result modulo 128.
        if ((counter % 2 != 0 ? 92 : 17) != 92) {
            return mediatedTrigger;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static class ScanConfigBuilder {
        public static int builderOffset;
        public static int builderState = 1;
        public ScanConfiguration.Builder builder;

        /**
         * A null array fails at length. An empty array gives an empty sub-trigger list, and the
         * triggers keep the controllers' order.
         */
        public ScanConfigBuilder(OpeningController[] openingControllers, Integer... triggerTypes) {
            ArrayList<OpeningTrigger> subTriggerList = new ArrayList<>();
            int length = openingControllers.length;
            int i;
            // The update step advances the index by one.
            for (int i1 = 0; i1 < length; i1 = (i & 0x54 | ~i & ~0x54) - ~-(-((i & ~0x54) << 1)) - 1) {
                subTriggerList.add(openingControllers[i1].createTrigger());
                int i2 = (i1 | 0x56) << 1;
                int i3 = -(~i1 & 0x56 | i1 & ~0x56);
                // i works out to i1 + 86, twice the or minus the xor, and the loop update
                // subtracts 85. So i1 0 gives i 86 and then index 1.
                i = ((i2 | i3) << 1) - (i3 ^ i2);
            }
            // The builder receives all collected triggers at once, together with the caller's
            // triggerTypes array.
            builder = new ScanConfiguration.Builder(subTriggerList, triggerTypes);
        }
    }
}
