package app.permission;

import b.q.a.l_2;
import b.q.b.i_2;
import b.q.b.k_2;

public final class OnRequestDispatched extends k_2 implements l_2 {

  /**
   * Shared instance that PermissionHandler uses as its default request callback.
   */
  public static final OnRequestDispatched INSTANCE = new OnRequestDispatched();

  public OnRequestDispatched() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    i_2.e((PermissionRequest) obj, "it");

    return b.k_2.a;
  }
}
