/*
 * Passes each network connection event to the matching NetworkConnectionListener callback. Every
 * callback receives the event's identifier, and info events also receive their info.
 */
package app.network.event;

import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionListener;

import gallera.ayyyaa;

public final class NetworkEventDispatcher
  implements ayyyaa.ayyyaa$EventReceivedCallback
{
  public static final NetworkEventDispatcher INSTANCE = new NetworkEventDispatcher();
  
  @Override
  public final void eventReceived(Object listener, Object event)
  {
    // Any other argument types throw ClassCastException. Reordering the enum constants would
    // misroute events, since dispatch uses the ordinal, and an unmatched ordinal calls no
    // callback.
    NetworkConnectionListener networkListener = (NetworkConnectionListener)listener;
    NetworkConnectionEvent networkEvent = (NetworkConnectionEvent)event;
    // event types by declaration order: opened, closed, info
    switch (networkEvent.getEventType().ordinal())
    {
    case 0: 
      networkListener.onNetworkSessionOpened(networkEvent.getIdentifier());
      break;
    case 1: 
      networkListener.onNetworkSessionClosed(networkEvent.getIdentifier());
      break;
    case 2: 
      networkListener.onNetworkSessionInfo(networkEvent.getIdentifier(), networkEvent.getInfo());
    }
  }
}
