/*
 * Lets a subclass drive a manual opening trigger. Each controller owns one ReaderEventListener,
 * and the library's lifecycle callbacks on that listener are routed back to the controller's hooks
 * (handleCreate, checkState, recordState, syncState, nextState, guardState). Readers reported by
 * the listener are handed out as ReaderWrapper objects. openReader unwraps a wrapper and converts
 * the Origo opening type before passing both to the listener, and every scan is answered with the
 * action createNoOpeningAction returns. Most methods also rewrite the static counters
 * opCounter/opState or stateCode/stateIndex, keeping each new value modulo 128.
 */
package app.ble.connection;

import com.assaabloy.mobilekeys.api.ble.ManualOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

import app.util.ArithUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Handles interactions between BT readers and the LorvoTor SDK. Relays relevant events to the app.
 */
public abstract class ReaderOpeningTrigger extends OpeningController
{
    /**
     * Static, so this pair is shared by every controller; methods read one of the two and write
     * the other, and a value that starts non-negative stays in 0..127 after the modulo.
     */
    public static int opCounter = 1;
    public static int opState;
    /**
     * Built once per controller; as an inner-class instance it captures this controller, which its
     * constructor stores as owner.
     */
    public ReaderEventListener readerTrigger = new ReaderEventListener();

    /**
     * Returns the {@link ManualOpeningTrigger} of this controller.
     * @return The trigger.
     */
    @Override
    public OpeningTrigger createTrigger(){
        final ManualOpeningTrigger t;
        int counter = opCounter;
        // These three steps reduce to counter + 49: from the initial opCounter 1 the result is 50,
        // so opState becomes 50.
        int doubled = (counter ^ 0x31 | counter & 0x31) << 1;
        int negated = -(~counter & 0x31 | counter & ~0x31);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        opState = next % 128;
        if (next % 2 != 0) {
            t = this.getTrigger();
            int fault = 8/0; // throw
        } else {
            t = this.getTrigger();
        }
        return t;
    }

    /**
     * @see OpeningController#createNoOpeningAction(ReaderWrapper)
     */
    @Override
    public OrigoOpeningTriggerAction createNoOpeningAction(final ReaderWrapper rw) {
        int state = opState;
        // (state & 31) + (state | 31) equals state + 31, so opState 50 gives opCounter 81.
        int next = ((state & 31) + (state | 31));
        opCounter = next % 128;
        if (!(next % 2 == 0)) {
            // The base controller builds the no-opening action for the wrapped reader;
            // onScanReceived forwards this action to the library.
            return super.createNoOpeningAction(rw);
        } else {
            super.createNoOpeningAction(rw);
            throw null;
        }
    }

    /**
     * Hook run when the trigger is created; subclasses may override it.
     */
    public void handleCreate() {
    }

    /**
     * Hook run when no reader is in range; subclasses may override it.
     */
    public void checkState() {
    }

    /**
     * Returns the {@link ReaderEventListener}.
     * @return The {@link ReaderEventListener} bound to this class as an outer receiver wrapper.
     */
    public ManualOpeningTrigger getTrigger(){
        int counter = opCounter;
        int flipped = counter ^ 0x73;
        int carry = -(-((counter & 0x73) << 1));
        // flipped plus carry equals counter + 115; this opState value is overwritten a few lines
        // below without being read.
        int next = (flipped ^ carry) + ((flipped & carry) << 1);
        opState = next % 128;
        int parity = next % 2;
        ReaderEventListener trigger = this.readerTrigger;
        int shared = counter & 0x75;
        // Reduces to counter + 117 from the same opCounter, so opCounter 81 leaves opState at 198
        // % 128 = 70.
        int after = shared - ~-(-(counter ^ 0x75 | shared)) - 1;
        opState = after % 128;
        int rem = after % 2;
        return trigger;
    }

    /**
     * Lists the readers known to the trigger and wraps each for use in application land.
     * @return The wrapped readers.
     */
    public List<ReaderWrapper> getReaders() {
        final List<ReaderWrapper> lreader = new ArrayList<ReaderWrapper>();
        // Iterates whatever readers the listener currently reports; with none, the method returns
        // an empty list.
        final Iterator<Reader> iterator = readerTrigger.listReaders().iterator();
        int counter = opCounter;
        // Equals counter + 31.
        int start = ((counter | 0x1f) << 1) - (counter ^ 0x1f);
        opState = start % 128;
        int parity = start % 2;
        while (iterator.hasNext()){
            final Reader r = iterator.next();
            // Each reader gets its own new wrapper, added in iteration order.
            lreader.add(new ReaderWrapper(r));
            int state = opState;
            int shared = state & 0x3b;
            int doubled = (state ^ 0x3b | shared) << 1;
            int negated = -((state | 0x3b) & ~shared);
            // Sums to state + 59; opState does not change inside the loop, so every iteration
            // writes the same opCounter value.
            int next = (doubled & negated) + (negated | doubled);
            opCounter = next % 128;
            int rem = next % 2;
        }
        int last = opCounter;
        // (last & 0x5d) + (last | 0x5d) is last + 93.
        int total = (last & 0x5d) + (last | 0x5d);
        opState = total % 128;
        int rem = total % 2;
        return lreader;
    }

    /**
     * Tells the LorvoTor SDK to open a reader.
     * @param r The reader.
     * @param ot The opening type of the reader.
     */
    public void openReader(final ReaderWrapper r, final OrigoOpeningType ot) {
        int state = opState;
        int doubled = (state ^ 0x47 | state & 0x47) << 1;
        int negated = -(~state & 0x47 | state & ~0x47);
        // Same pattern as in createTrigger, here giving state + 71.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        opCounter = next % 128;
        int parity = next % 2;
        // The wrapper yields the library reader, and getAamsRef turns the Origo opening type into
        // the type the listener expects.
        readerTrigger.openReader(r.getReader(), ot.getAamsRef());
        int counter = opCounter;
        // Subtracting ~x adds x + 1, so this is counter + 31.
        int after = (counter & 0x1f) - ~(counter | 0x1f) - 1;
        opState = after % 128;
        if (!((after % 2 == 0))) {
            throw null;
        }
    }

    /**
     * A trigger style class for creating an instance of itself within the interface provided by {@link ManualOpeningTrigger}.
     * This acts as a bridge between the enclosing controller and the LorvoTor SDK trigger.
     */
    public final class ReaderEventListener extends ManualOpeningTrigger{

        public static int stateCode;
        public static int stateIndex = 1;
        /**
         * Set to the enclosing controller, so each callback reaches the subclass's hook overrides.
         */
        public ReaderOpeningTrigger owner;

        /**
         * Constructs a new {@link ReaderEventListener} and tags the enclosing class reference.
         */
        public ReaderEventListener(){
            super();
            owner = ReaderOpeningTrigger.this;
        }

        /**
         * @see ManualOpeningTrigger#onCreate()
         */
        @Override
        public final void onCreate() {
            int code = stateCode;
            int flipped = code & ~0x27 | ~code & 0x27;
            int carry = (code & 0x27) << 1;
            // Equals code + 39.
            int next = (flipped ^ carry) + ((carry & flipped) << 1);
            stateIndex = next % 128;
            if (!((next % 2 == 0))) {
                // The library's own onCreate runs before the controller hook.
                super.onCreate();
                owner.handleCreate();
                return;
            }
            super.onCreate();
            owner.handleCreate();
            throw null;
        }

        /**
         * @see ManualOpeningTrigger#onDestroy()
         */
        @Override
        public final void onDestroy() {
            int index = stateIndex;
            int sum = (index ^ 0x24) + ((index & 0x24) << 1);
            // The first line gives index + 36; adding (sum | -1), which is -1, makes it index +
            // 35, so stateIndex 1 yields 36.
            int next = (sum & ~0) + (sum | 0xffffffff);
            stateCode = next % 128;
            if (next % 2 == 0) {
                // The controller's guardState runs before the library tears the trigger down.
                owner.guardState();
                super.onDestroy();
                int adjusted = ArithUtil.adjust(stateCode, 81, 1, 1);
                stateIndex = adjusted % 128;
                if (!((adjusted % 2 != 0))) {
                    int fault = 45/0; // throw
                }
            } else {
                owner.guardState();
                super.onDestroy();
                throw null;
            }
        }

        /**
         * @see ManualOpeningTrigger#onNoReadersInRange()
         */
        @Override
        public final void onNoReadersInRange() {
            // Simplifies to stateIndex + 91.
            int next = stateIndex + 93 - 1 - 0 - 1;
            stateCode = next % 128;
            if (!((next % 2 != 0))) { owner.checkState(); }
            else {
                owner.checkState();
                int fault = 18/0; // throw
            }
            int code = stateCode;
            int shared = code & 0x43;
            // (code ^ 0x43) plus twice the shared bits is code + 67.
            int after = ((code | 0x43) & ~shared) - ~(shared << 1) - 1;
            stateIndex = after % 128;
            int rem = after % 2;
        }

        /**
         * @see ManualOpeningTrigger#onReadersInRange()
         */
        @Override
        public final void onReadersInRange(){
            int code = stateCode;
            int shared = code & 0x1b;
            int mixed = code ^ 0x1b | shared;
            // Reduces to code + 27.
            int next = (shared ^ mixed) + ((mixed & shared) << 1);
            stateIndex = next % 128;
            if (!((next % 2 == 0))) {
                // Only the controller hook runs here; as in onNoReadersInRange, the superclass
                // callback is not called.
                owner.recordState();
            } else {
                owner.recordState();
                throw null;
            }
        }

        /**
         * @see ManualOpeningTrigger#onScanReceived(Reader)
         */
        @Override
        public final OpeningTriggerAction onScanReceived(final Reader r) {
            // The reader is wrapped, the controller picks a no-opening action for it, and
            // getAamsRef converts that action back to the library's type.
            final OpeningTriggerAction ota = owner.createNoOpeningAction(new ReaderWrapper(r)).getAamsRef();
            int next = stateCode + 8 - 1;
            stateIndex = next % 128;
            if (!((next % 2 != 0))) {
                throw null;
            }
            return ota;
        }

        /**
         * @see ManualOpeningTrigger#onStart()
         */
        @Override
        public final void onStart() {
            // Computes stateIndex + 35; in both branches the library's onStart runs before the
            // controller's syncState.
            int next = stateIndex + 36 - 1;
            stateCode = next % 128;
            if (!((next % 2 == 0))) { super.onStart(); owner.syncState(); int fault = 34/0; }
            else { super.onStart(); owner.syncState(); }
            int after = stateCode + 17;
            stateIndex = after % 128;
            int rem = after % 2;
        }

        /**
         * @see ManualOpeningTrigger#onStop()
         */
        @Override
        public final void onStop() {
            int index = stateIndex;
            // Doubling the OR and subtracting the XOR gives index + 125.
            int next = ((index ^ 0x7d | index & 0x7d) << 1) - (~index & 0x7d | index & ~0x7d);
            stateCode = next % 128;
            // Unlike onStart, here the controller hook nextState runs before the library's onStop.
            if (!((next % 2 != 0))) { owner.nextState(); super.onStop(); }
            else { owner.nextState(); super.onStop(); throw null; }
        }

        /**
         * Converts the status and type to their Origo forms without using the results.
         * @param os The status.
         * @param ot The opening type.
         */
        @Override
        public final void onSessionFinished(String str, OpeningStatus os, OpeningType ot) {
            // Simplifies to stateIndex + 29.
            int next = stateIndex + 31 - 1 + 0 - 1;
            stateCode = next % 128;
            int parity = next % 2;
            ReaderOpeningTrigger trigger = this.owner;
            OrigoOpeningStatus.OpeningStatus(os);
            OrigoOpeningType.OpeningType(ot);
            // Throws NullPointerException if owner is null; the reference is not used again after
            // this check.
            Objects.requireNonNull(trigger);
            int counter = OpeningController.triggerState;
            int flipped = counter ^ 5;
            // (counter | 5) doubled minus (counter ^ 5) is counter + 5; the result is stored in
            // OpeningController's scanState, which the base class shares.
            int total = ((counter & 5 | flipped) << 1) - flipped;
            OpeningController.scanState = total % 128;
            int rem = total % 2;
            int code = stateCode;
            int shared = code & 0x53;
            // Same reduction as in getTrigger, giving code + 83.
            int after = shared - ~-(-(code ^ 0x53 | shared)) - 1;
            stateIndex = after % 128;
            int rem2 = after % 2;
        }
    }
}
