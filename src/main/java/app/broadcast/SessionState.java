package app.broadcast;

/**
 * Parity state shared by the session's small SDK objects (EmptyEventParameters): each call steps
 * one value from the other, mod 128.
 */
public final class SessionState {
    public static int sessionCounter = 1;
    public static int sessionFlag;

    private SessionState() {
    }
}
