// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: the root trigger of a
// scan configuration, which passes each hook on to the triggers it was built with.
package com.assaabloy.mobilekeys.api.ble;

import java.util.ArrayList;
import java.util.List;

public class OpeningTriggerMediator extends OpeningTrigger {
    private final List<OpeningTrigger> triggers;

    public OpeningTriggerMediator(List<OpeningTrigger> triggers) {
        this.triggers = new ArrayList<>(triggers);
    }

    @Override
    public void onCreate() {
        for (OpeningTrigger trigger : triggers) {
            trigger.onCreate();
        }
    }

    @Override
    public void onStart() {
        for (OpeningTrigger trigger : triggers) {
            trigger.onStart();
        }
    }

    @Override
    public void onStop() {
        for (OpeningTrigger trigger : triggers) {
            trigger.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (OpeningTrigger trigger : triggers) {
            trigger.onDestroy();
        }
    }

    /** The first trigger that asks for an opening decides; otherwise no opening. */
    @Override
    public OpeningTriggerAction onScanReceived(Reader reader) {
        OpeningTriggerAction decided = OpeningTriggerAction.noOpening();
        for (OpeningTrigger trigger : triggers) {
            OpeningTriggerAction action = trigger.onScanReceived(reader);
            if (decided == OpeningTriggerAction.noOpening() && action != null) {
                decided = action;
            }
        }
        return decided;
    }

    @Override
    public void onReadersInRange() {
        for (OpeningTrigger trigger : triggers) {
            trigger.onReadersInRange();
        }
    }

    @Override
    public void onNoReadersInRange() {
        for (OpeningTrigger trigger : triggers) {
            trigger.onNoReadersInRange();
        }
    }

    @Override
    public void onSessionFinished(String readerName, OpeningStatus openingStatus, OpeningType openingType) {
        for (OpeningTrigger trigger : triggers) {
            trigger.onSessionFinished(readerName, openingStatus, openingType);
        }
    }
}
