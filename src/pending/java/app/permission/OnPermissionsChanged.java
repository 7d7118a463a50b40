package app.permission;

import b.q.a.l_2;
import b.q.b.i_2;
import b.q.b.k_2;

import java.util.List;

public final class OnPermissionsChanged extends k_2 implements l_2 {

  /**
   * Single shared instance that PermissionHandler uses as its default result callback.
   */
  public static final OnPermissionsChanged INSTANCE = new OnPermissionsChanged();

  public OnPermissionsChanged() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    i_2.e((List) obj, "it");

    return b.k_2.a;
  }
}
