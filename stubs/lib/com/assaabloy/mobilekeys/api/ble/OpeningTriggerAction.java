// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: what a trigger asks
// for when it hears of a reader.
package com.assaabloy.mobilekeys.api.ble;

public final class OpeningTriggerAction {
    private static final OpeningTriggerAction NO_OPENING = new OpeningTriggerAction(null);

    private final OpeningType openingType;

    private OpeningTriggerAction(OpeningType openingType) {
        this.openingType = openingType;
    }

    public static OpeningTriggerAction noOpening() {
        return NO_OPENING;
    }

    @Override
    public String toString() {
        return openingType == null ? "OpeningTriggerAction{no opening}" : "OpeningTriggerAction{" + openingType + "}";
    }
}
