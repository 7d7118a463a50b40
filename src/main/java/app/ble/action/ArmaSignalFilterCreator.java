/*
 * Builds a new AmnesiacArmaSignalFilter with the fixed arguments 0.6 and 2000 for every identifier
 * it is given. The identifier is ignored, and callers share the single INSTANCE.
 */
package app.ble.action;

import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator;
import com.assaabloy.mobilekeys.api.ble.filter.AmnesiacArmaSignalFilter;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

public final class ArmaSignalFilterCreator
  implements SignalFilterCreator
{
  public static final ArmaSignalFilterCreator INSTANCE = new ArmaSignalFilterCreator();
  
  @Override
  public final SignalFilter createFilter(String identifier)
  {
    return new AmnesiacArmaSignalFilter(0.6D, 2000L);
  }
}
