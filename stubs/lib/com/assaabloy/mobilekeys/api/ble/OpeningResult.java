// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: the result of an
// opening that reached the reader.
package com.assaabloy.mobilekeys.api.ble;

public class OpeningResult {
    private final OpeningType openingType;
    private final OpeningStatus openingStatus;

    public OpeningResult(OpeningType openingType, OpeningStatus openingStatus) {
        this.openingType = openingType;
        this.openingStatus = openingStatus;
    }

    public OpeningType getOpeningType() {
        return openingType;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    @Override
    public String toString() {
        return "OpeningResult{openingType=" + openingType + ", openingStatus=" + openingStatus + "}";
    }
}
