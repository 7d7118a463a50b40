/*
 * Supplies one shared predicate whose attemptNfc returns true on every call.
 */
package app.hce.callback;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

public final class AlwaysAttemptNfcPredicate
  implements AttemptNfcPredicate
{
  public static final AlwaysAttemptNfcPredicate INSTANCE = new AlwaysAttemptNfcPredicate();
  
  @Override
  public final boolean attemptNfc()
  {
    return true;
  }
}
