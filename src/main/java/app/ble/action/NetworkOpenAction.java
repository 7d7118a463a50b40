/*
 * Records a network opening in slot 0 of an array the caller shares. It writes bn006En006En006E
 * when expired is true and b006Enn006En006E otherwise, and ignores the reader and the opening
 * type.
 */
package app.ble.action;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.internal.DoOpenNetworkAction;

import gallera.yyyqqq;

public final class NetworkOpenAction
  implements DoOpenNetworkAction
{
  public final yyyqqq[] results;
  
  @Override
  public final void run(Reader reader, OpeningType openingType, boolean expired)
  {
    results[0] = (expired ? yyyqqq.bn006En006En006E : yyyqqq.b006Enn006En006E);
  }
  
  public NetworkOpenAction(yyyqqq[] results)
  {
    this.results = results;
  }
}
