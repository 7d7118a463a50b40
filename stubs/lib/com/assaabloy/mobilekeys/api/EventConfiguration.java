// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: event settings.
package com.assaabloy.mobilekeys.api;

public class EventConfiguration implements EventParameters {
    private final Short customEventValue;

    private EventConfiguration(Short customEventValue) {
        this.customEventValue = customEventValue;
    }

    @Override
    public Short customEventValue() {
        return customEventValue;
    }

    public static class Builder {
        private Short customEventValue;

        public Builder setCustomEventValue(Short customEventValue) {
            this.customEventValue = customEventValue;
            return this;
        }

        public EventParameters build() {
            return new EventConfiguration(customEventValue);
        }
    }
}
