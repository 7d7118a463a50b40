/*
 * Default no-op for a callback that takes a PermissionRequest. It throws if the argument is null,
 * otherwise returns Unit, and is shared through INSTANCE.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnRequestDispatched extends Lambda implements Function1 {

  public static final OnRequestDispatched INSTANCE = new OnRequestDispatched();

  public OnRequestDispatched() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((PermissionRequest) obj, "it");

    return kotlin.Unit.INSTANCE;
  }
}
