// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: a trigger decides
// when to open; the SDK calls these hooks as scanning starts and stops and as readers come and
// go. Each hook does nothing unless overridden.
package com.assaabloy.mobilekeys.api.ble;

public class OpeningTrigger {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public OpeningTriggerAction onScanReceived(Reader reader) {
        return OpeningTriggerAction.noOpening();
    }

    public void onReadersInRange() {
    }

    public void onNoReadersInRange() {
    }

    public void onSessionFinished(String readerName, OpeningStatus openingStatus, OpeningType openingType) {
    }
}
