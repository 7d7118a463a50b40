/*
 * Adapts the SDK's OpeningTrigger callbacks to hook methods that subclasses can override. Each
 * TriggerListener callback runs the superclass callback and the matching controller hook in a
 * fixed order, and updates shared counters. Four static int fields are shared by every listener
 * and controller, and each write takes a sum modulo 128. A scan result becomes the action returned
 * by createNoOpeningAction. Subclasses supply their own OpeningTrigger through createTrigger.
 */
package app.ble.connection;

import app.util.CounterMath;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

import java.util.Objects;

public abstract class OpeningController {
    /**
     * Built with each controller and bound to it through the inner-class outer reference, so its
     * callbacks reach this object's hooks.
     */
    public TriggerListener listener = new TriggerListener();

    // Forwards the trigger callbacks to the hook methods of the owning controller.
    public final class TriggerListener extends OpeningTrigger {
        /**
         * Static, so every listener of every controller shares these two fields.
         */
        public static int callbackState;
        public static int callbackCounter = 1;
        public OpeningController controller;

        public TriggerListener() {
            controller = OpeningController.this;
        }

        @Override
        public final void onCreate()
        {
            int counter = TriggerListener.callbackCounter;
            // The masked sum equals counter + 47. With callbackCounter 1 this gives 48, which is
            // stored in callbackState, and the even value selects the plain nextState path.
            int i = (counter & 0x2f) + (counter | 0x2f);
            TriggerListener.callbackState = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            super.onCreate();
            if (i1 != 0) {
                controller.nextState();
            } else {
                controller.nextState();
                try {
                    int i2 = 23 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int state = TriggerListener.callbackState;
            // Equals state + 97. From 48 it gives 145, so callbackCounter becomes 17 and the odd
            // value returns here.
            int i2 = (state & 0x62) + (state | 0x62) - 1;
            TriggerListener.callbackCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 58 : 82) == 82) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final void onStart()
        {
            int counter = CounterMath.step(callbackState, 65, -1, -1);
            TriggerListener.callbackCounter = counter % 128;
            int i = counter % 2;
            super.onStart();
            controller.guardState();
            int i1 = callbackState + 117 - 1;
            // Since ~x + 2x equals x - 1, i2 is callbackState + 115. From 48 this stores 35 in
            // callbackCounter.
            int i2 = ~i1 + ((i1 & ~0) << 1);
            TriggerListener.callbackCounter = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public final void onStop()
        {
            int state = TriggerListener.callbackState;
            // i3 reduces to state + 93. An odd result, for example 141 from 48, calls syncState
            // before super.onStop and returns.
            int i = state | 0x5d;
            int i1 = i << 1;
            int i2 = -(~(state & 0x5d) & i);
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            callbackCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                controller.syncState();
                super.onStop();
                return;
            }
            controller.syncState();
            super.onStop();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final void onDestroy()
        {
            int state = TriggerListener.callbackState;
            // The next lines reduce to state + 23, which is stored in callbackCounter before
            // recordState runs.
            int i = state & 0x17;
            int i1 = (state | 0x17) & ~i;
            int i2 = -(-(i << 1));
            int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
            TriggerListener.callbackCounter = i3 % 128;
            int i4 = i3 % 2;
            controller.recordState();
            super.onDestroy();
            int counter = TriggerListener.callbackCounter;
            // Twice the or minus the xor gives counter + 83, written to callbackState after the
            // superclass teardown.
            int i5 = ((counter | 0x53) << 1) - (~counter & 0x53 | counter & ~0x53);
            TriggerListener.callbackState = i5 % 128;
            int i6 = i5 % 2;
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader)
        {
            // The reader is wrapped so the hook receives a ReaderWrapper, and the hook's Origo
            // action is turned by getAamsRef into the SDK type this callback returns.
            OpeningTriggerAction action = controller.createNoOpeningAction(new ReaderWrapper(reader)).getAamsRef();
            int counter = TriggerListener.callbackCounter;
            int i = (counter ^ 0x7c) + ((counter & 0x7c) << 1);
            // (i | -1) << 1 is -2 and minus ~i adds i + 1, so i1 is counter + 123. An even result
            // returns the action; for example counter 5 gives 128 and state 0.
            int i1 = ((i | 0xffffffff) << 1) - ~i;
            callbackState = i1 % 128;
            if ((i1 % 2 != 0 ? 42 : 61) != 42) {
                return action;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final void onNoReadersInRange()
        {
            int state = TriggerListener.callbackState;
            int i = (state ^ 0x30) + ((state & 0x30) << 1);
            // i1 is state + 47. An odd value, such as 47 from state 0, calls advanceState and
            // returns.
            int i1 = ~i + ((i & ~0) << 1);
            callbackCounter = i1 % 128;
            if ((i1 % 2 == 0 ? 90 : 42) == 42) {
                controller.advanceState();
                return;
            }
            controller.advanceState();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final void onReadersInRange()
        {
            int counter = TriggerListener.callbackCounter;
            int i = counter & 0x6d;
            // Sets callbackState to counter + 109; the write below replaces it.
            int i1 = ((counter ^ 0x6d | i) << 1) - ((counter | 0x6d) & ~i);
            callbackState = i1 % 128;
            int i2 = i1 % 2;
            controller.updateState();
            int counter1 = TriggerListener.callbackCounter;
            int i3 = counter1 & 0x45;
            // Because ~-x is x - 1, i4 is counter1 + 69. The base updateState writes only
            // scanState, so counter1 equals the value read above.
            int i4 = ((counter1 ^ 0x45 | i3) << 1) - ~-((counter1 | 0x45) & ~i3) - 1;
            callbackState = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public final void onSessionFinished(String textKeyId, OpeningStatus origoStatus, OpeningType origoType)
        {
            int state = TriggerListener.callbackState;
            int i = state & 0x7d;
            int i1 = (state | 0x7d) & ~i;
            int i2 = -(-(i << 1));
            // i3 is state + 125, the xor plus twice the and.
            int i3 = (i1 & i2) + (i1 | i2);
            callbackCounter = i3 % 128;
            int i4 = i3 % 2;
            OpeningController owner = this.controller;
            // Each SDK value is passed to the matching Origo static method, and the returned
            // values are discarded.
            OrigoOpeningStatus.OpeningStatus(origoStatus);
            OrigoOpeningType.OpeningType(origoType);
            // Throws NullPointerException if the public controller field has been set to null.
            Objects.requireNonNull(owner);
            int counter = OpeningController.triggerState;
            int i5 = counter ^ 5;
            // i6 is triggerState + 5, so with triggerState 1 scanState becomes 6.
            int i6 = ((counter & 5 | i5) << 1) - i5;
            OpeningController.scanState = i6 % 128;
            int i7 = i6 % 2;
            int state1 = TriggerListener.callbackState;
            int i8 = state1 & 0x43;
            // i9 is state1 + 67.
            int i9 = ((state1 | 0x43) & ~i8) + (i8 << 1);
            callbackCounter = i9 % 128;
            int i10 = i9 % 2;
        }
    }

    /**
     * ScanConfigBuilder calls this once per controller, in array order, to gather the sub-triggers
     * of a scan configuration.
     */
    public abstract OpeningTrigger createTrigger();

    /**
     * Shared by all controllers: most hooks read triggerState to set scanState, while recordState
     * reads scanState to set triggerState.
     */
    public static int scanState;
    public static int triggerState = 1;

    // Hook methods invoked by TriggerListener; subclasses may override them.
    public void nextState() {
        int counter = OpeningController.triggerState;
        int i = counter ^ 0x47;
        int i1 = (counter & 0x47) << 1;
        // i2 is counter + 71. From the initial triggerState 1 it is 72, which is even, so
        // scanState becomes 72 and the method returns.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        scanState = i2 % 128;
        if ((i2 % 2 != 0 ? 55 : 78) != 78) {
            try {
                int i3 = 65 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void recordState() {
        int i = scanState + 22;
        // ((i | -1) << 1) - ~i equals i - 1, so i1 is scanState + 21. From scanState 72,
        // triggerState becomes 93.
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        triggerState = i1 % 128;
        int i2 = i1 % 2;
    }

    public void advanceState() {
        int counter = OpeningController.triggerState;
        int i = (counter ^ 0x67 | counter & 0x67) << 1;
        int i1 = -(~counter & 0x67 | counter & ~0x67);
        // i2 is counter + 103. The initial triggerState 1 gives 104, which is even and returns.
        int i2 = (i & i1) + (i1 | i);
        scanState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void updateState() {
        // From triggerState 1 this stores 34 in scanState.
        int i = triggerState + 33;
        scanState = i % 128;
        int i1 = i % 2;
    }

    /**
     * In this default the result does not depend on the reader: it is always the SDK's no-opening
     * action in its Origo wrapper.
     */
    public OrigoOpeningTriggerAction createNoOpeningAction(ReaderWrapper reader) {
        OrigoOpeningTriggerAction action = new OrigoOpeningTriggerAction(OpeningTriggerAction.noOpening());
        // From the initial scanState 0, triggerState becomes 79, which is odd, so the action is
        // returned.
        int i = scanState + 79;
        triggerState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return action;
        }
        try {
            int i1 = 6 / 0;
            return action;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void guardState() {
        int counter = OpeningController.triggerState;
        int i = counter & ~0x51 | ~counter & 0x51;
        int i1 = -(-((counter & 0x51) << 1));
        // i2 is counter + 81, the xor plus twice the and. From triggerState 1, scanState becomes
        // 82.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        scanState = i2 % 128;
        int i3 = i2 % 2;
    }

    public void syncState() {
        int counter = OpeningController.triggerState;
        // Twice the or minus the xor is counter + 9, so triggerState 1 gives scanState 10.
        int i = ((counter | 9) << 1) - (counter ^ 9);
        scanState = i % 128;
        int i1 = i % 2;
    }
}
