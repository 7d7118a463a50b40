package app.permission;

import b.q.b.k_2;

public final class OnRequestDenied extends k_2 implements b.q.a.a {

  /**
   * Shared instance that PermissionHandler uses as its default denial callback.
   */
  public static final OnRequestDenied INSTANCE = new OnRequestDenied();

  public OnRequestDenied() {
    super(0);
  }

  @Override
  public Object invoke() {
    return b.k_2.a;
  }
}
