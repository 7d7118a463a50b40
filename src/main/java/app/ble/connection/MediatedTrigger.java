/*
 * Opening trigger that keeps the OpeningTriggerMediator it is built with, next to two static int
 * fields shared by all instances.
 */
package app.ble.connection;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator;

public class MediatedTrigger extends ReaderOpeningTrigger {
    public static int triggerState;
    public static int stateOffset = 1;
    public OpeningTriggerMediator mediator;

    public MediatedTrigger(OpeningTriggerMediator mediator) {
        this.mediator = mediator;
    }
}
