package gallera;

/**
 * Holds the callback type through which events are handed to their listeners.
 */
public final class ayyyaa {

    /**
     * Receives one event together with the listener it is meant for.
     */
    public interface ayyyaa$EventReceivedCallback {
        void eventReceived(Object listener, Object event);
    }
}
