/*
 * Passes each HCE connection event to the matching callback on an HceConnectionListener, casting
 * both untyped arguments first.
 */
package app.hce.callback;

import com.assaabloy.mobilekeys.api.hce.HceConnectionEvent;
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener;

import gallera.ayyyaa;

public final class HceEventDispatcher
  implements ayyyaa.ayyyaa$EventReceivedCallback
{
  public static final HceEventDispatcher INSTANCE = new HceEventDispatcher();
  
  @Override
  public final void eventReceived(Object listener, Object event)
  {
    // Any other argument types throw ClassCastException here. Because dispatch uses the enum
    // ordinal, reordering the enum constants would send events to the wrong callback, and an
    // unmatched ordinal calls nothing.
    HceConnectionListener hceListener = (HceConnectionListener)listener;
    HceConnectionEvent hceEvent = (HceConnectionEvent)event;
    // event types by declaration order: opened, closed, info
    switch (hceEvent.getEventType().ordinal())
    {
    case 0: 
      hceListener.onHceSessionOpened();
      break;
    case 1: 
      hceListener.onHceSessionClosed(hceEvent.getStatus());
      break;
    case 2: 
      hceListener.onHceSessionInfo(hceEvent.getInfo());
    }
  }
}
