// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: the triggers a scan
// runs, under one root trigger.
package com.assaabloy.mobilekeys.api.ble;

import java.util.List;

public class ScanConfiguration {
    private final OpeningTriggerMediator rootOpeningTrigger;

    private ScanConfiguration(OpeningTriggerMediator rootOpeningTrigger) {
        this.rootOpeningTrigger = rootOpeningTrigger;
    }

    public OpeningTriggerMediator getRootOpeningTrigger() {
        return rootOpeningTrigger;
    }

    public static class Builder {
        private final List<OpeningTrigger> triggers;

        /** The trigger types are those the readers are scanned for; every reader is seen here. */
        public Builder(List<OpeningTrigger> triggers, Integer... triggerTypes) {
            this.triggers = triggers;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration(new OpeningTriggerMediator(triggers));
        }
    }
}
