/*
 * Records a refused network opening by writing yyyqqq.b006E006E006Enn006E into slot 0 of an array
 * the caller shares and reads after run.
 */
package app.ble.action;

import com.assaabloy.mobilekeys.api.ble.internal.DoNotOpenNetworkAction;

import gallera.yyyqqq;

public final class NetworkDeniedAction
  implements DoNotOpenNetworkAction
{
  public final yyyqqq[] results;
  
  @Override
  public final void run()
  {
    results[0] = yyyqqq.b006E006E006Enn006E;
  }
  
  public NetworkDeniedAction(yyyqqq[] results)
  {
    this.results = results;
  }
}
