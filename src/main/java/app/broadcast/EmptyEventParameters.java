/*
 * Supplies one shared parameter set whose custom event value is always zero; each read also
 * rewrites SessionState.sessionFlag from SessionState.sessionCounter.
 */
package app.broadcast;

import com.assaabloy.mobilekeys.api.EventParameters;

/**
 * An empty set of {@link EventParameters}.
 */
public final class EmptyEventParameters
implements EventParameters
{
    public static final EmptyEventParameters INSTANCE = new EmptyEventParameters();

    public EmptyEventParameters() {
        super();
    }

    @Override
    public final Short customEventValue() {
        int next = SessionState.sessionCounter + 109;
        SessionState.sessionFlag = next % 128;
        int parity = next % 2;
        Short result = (short) 0;
        // Replaces the flag stored above with sessionCounter + 11; the returned value depends on
        // neither counter.
        int after = SessionState.sessionCounter + 11;
        SessionState.sessionFlag = after % 128;
        int rem = after % 2;
        return result;
    }
}
