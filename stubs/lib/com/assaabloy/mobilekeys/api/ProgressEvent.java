// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: how far a
// transaction has come.
package com.assaabloy.mobilekeys.api;

public class ProgressEvent {
    private final int percent;

    public ProgressEvent(int percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "ProgressEvent{" + percent + "%}";
    }
}
