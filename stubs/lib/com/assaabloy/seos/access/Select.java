// Stand-in for the ASSA ABLOY Seos access library of the mobile-keys SDK, which the registry does not serve:
// which application on the credential a session selects.
package com.assaabloy.seos.access;

public final class Select {
    private final String application;

    private Select(String application) {
        this.application = application;
    }

    /** Selects the credential's global data file. */
    public static Select selectGdf() {
        return new Select("GDF");
    }

    @Override
    public String toString() {
        return "Select{" + application + "}";
    }
}
