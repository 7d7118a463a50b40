// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: what a reader told
// of itself during a session.
package com.assaabloy.mobilekeys.api;

public class ReaderConnectionInfoType {
    private final String info;

    public ReaderConnectionInfoType(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return info;
    }
}
