/*
 * Default no-argument callback that does nothing and returns Unit, shared through a single
 * INSTANCE.
 */
package app.permission;

import kotlin.jvm.internal.Lambda;

public final class OnRequestDenied extends Lambda implements kotlin.jvm.functions.Function0 {

  public static final OnRequestDenied INSTANCE = new OnRequestDenied();

  public OnRequestDenied() {
    super(0);
  }

  @Override
  public Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
