/*
 * Opening trigger that reports whether a reader is in range through two outputs: a Boolean posted
 * under key 16 of LiveDataRegistry, and an optional StateListener. createNoOpeningAction reports
 * true when the reader is in motion range and wraps the SDK's no-opening action. nextState reports
 * false to both outputs. syncState reports whether the trigger lists any reader, and guardState
 * posts false to live data only.
 */
package app.reader.trigger;

import kotlin.jvm.internal.Intrinsics;

import app.ble.connection.ReaderOpeningTrigger;
import app.ble.connection.ReaderWrapper;
import app.livedata.LiveDataRegistry;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;

import java.util.Collection;

public final class ReaderStateHandler
        extends ReaderOpeningTrigger
{
    /**
     * May be null, in which case only the live data is updated; it is public and non-final, so it
     * can be swapped after construction.
     */
    public ReaderStateHandler.StateListener listener2;

    /** The device's link to the readers: the closest one and the connection events. */
    public final ReaderConnectionController readerConnectionController = new ReaderConnectionController();
    
    public ReaderStateHandler(ReaderStateHandler.StateListener listener)
    {
        super();
        this.listener2 = listener;
    }
    
    @Override
    public OrigoOpeningTriggerAction createNoOpeningAction(ReaderWrapper reader)
    {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The counter arithmetic only rotates the static obfuscation state.
        int seed = ReaderWrapper.stateOffset;
        int shared = seed & 0x75;
        int merged = seed ^ 0x75 | shared;
        int next = (shared & merged) + (merged | shared);
        ReaderWrapper.triggerState = next % 128;
        int parity = next % 2;
        // Motion range is read from the wrapped SDK reader.
        boolean inMotionRange = reader.reader.isInMotionRange();
        int seed2 = ReaderWrapper.stateOffset;
        int next2 = (seed2 ^ 0x1f) + ((seed2 & 0x1f) << 1);
        ReaderWrapper.triggerState = next2 % 128;
        int parity2 = next2 % 2;
        int zero = 0;
        OrigoOpeningTriggerAction action = null;
        if ((parity2 != 0 ? 3 : 0) != 3) {
            // Only an in-range reader causes a report here; an out-of-range one posts nothing,
            // leaving false to come from nextState or guardState.
            if (inMotionRange) {
                LiveDataRegistry.INSTANCE.post(16, Boolean.TRUE);
                this.notifyListener(true);
            }
            int actionSeed = OrigoOpeningTriggerAction.b;
            int actionNext = (actionSeed ^ 0x75) + ((actionSeed & 0x75) << 1);
            OrigoOpeningTriggerAction.a_4 = actionNext % 128;
            wrap: {
                OpeningTriggerAction noOpening;
                if ((actionNext % 2 != 0 ? 86 : 79) != 86) {
                    noOpening = OpeningTriggerAction.noOpening();
                    if ((noOpening == null ? 1 : zero) == 1) {
                        break wrap;
                    }
                } else {
                    noOpening = OpeningTriggerAction.noOpening();
                    int present;
                    try {
                        int trap = 80 / 0;
                        present = noOpening != null ? 1 : zero;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (present == 0) {
                        break wrap;
                    }
                }
                // The SDK's no-opening action is wrapped in the Origo action type that this
                // override returns.
                action = new OrigoOpeningTriggerAction(noOpening);
                int wrapSeed = OrigoOpeningTriggerAction.b;
                int doubled = (wrapSeed | 0x37) << 1;
                int negated = -(wrapSeed ^ 0x37);
                int wrapNext = (doubled ^ negated) + ((negated & doubled) << 1);
                OrigoOpeningTriggerAction.a_4 = wrapNext % 128;
                int wrapParity = wrapNext % 2;
                return action;
            }
            int emptySeed = OrigoOpeningTriggerAction.a_4;
            int emptyNext = ((emptySeed ^ 0x55 | emptySeed & 0x55) << 1) - (~emptySeed & 0x55 | emptySeed & ~0x55);
            OrigoOpeningTriggerAction.b = emptyNext % 128;
            int emptyParity = emptyNext % 2;
            return action;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    @Override
    public void nextState() {
        // The parent's transition runs first, then both outputs are set to false.
        super.nextState();
        LiveDataRegistry.INSTANCE.post(16, Boolean.FALSE);
        this.notifyListener(false);
    }
    
    @Override
    public void syncState() {
        super.syncState();
        Collection readers = this.readerTrigger.listReaders();
        Intrinsics.checkNotNullExpressionValue(readers, "listReaders()");
        // isEmpty() ^ true is a negation: two listed readers give true, and none gives false.
        this.notifyListener(readers.isEmpty() ^ true);
        LiveDataRegistry registry = LiveDataRegistry.INSTANCE;
        // The list is fetched again, so the posted value comes from a second listReaders call.
        Collection readers1 = this.readerTrigger.listReaders();
        Intrinsics.checkNotNullExpressionValue(readers1, "listReaders()");
        registry.post(16, readers1.isEmpty() ^ true);
    }
    
    @Override
    public void guardState() {
        // Unlike nextState, this posts false but does not call the listener.
        super.guardState();
        LiveDataRegistry.INSTANCE.post(16, Boolean.FALSE);
    }
    
    /**
     * The field is copied to a local before the null check, so a listener cleared between the
     * check and the call cannot cause a NullPointerException.
     */
    public final void notifyListener(boolean inRange) {
        StateListener listener = this.listener2;
        if (listener != null) {
            listener.onInRangeChanged(inRange);
        }
        
    }
    
    /**
     * Callback for in-range changes; the methods above call it with true or false.
     */
    public interface StateListener {
        void onInRangeChanged(boolean inRange);
    }
}
