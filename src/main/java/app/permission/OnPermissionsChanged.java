/*
 * Default no-op for a callback that takes a list of permissions. It only checks that the argument
 * is a non-null List, returns Unit, and is shared through INSTANCE.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class OnPermissionsChanged extends Lambda implements Function1 {

  public static final OnPermissionsChanged INSTANCE = new OnPermissionsChanged();

  public OnPermissionsChanged() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((List) obj, "it");

    return kotlin.Unit.INSTANCE;
  }
}
