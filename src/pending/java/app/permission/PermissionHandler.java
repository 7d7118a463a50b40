package app.permission;

import b.k_2;
import b.q.a.l_2;
import b.q.b.i_2;

import java.util.List;

/**
 * Forwards each call to a public callback field, so callers change behaviour by assigning a field
 * rather than subclassing.
 */
public final class PermissionHandler implements PermissionListener {

  public b.q.a.a<k_2> onDeniedCallback = OnRequestDenied.INSTANCE;

  public l_2<? super List<String> , k_2> onResultCallback = OnPermissionsChanged.INSTANCE;

  public l_2<? super PermissionRequest , k_2> onRequestCallback = OnRequestDispatched.INSTANCE;

  @Override
  public void onDenied() {
    onDeniedCallback.invoke();
  }

  @Override
  public void onResult(List<String> permissions) {
    i_2.e(permissions, "permissions");
    onResultCallback.invoke(permissions);
  }

  public void dispatchRequest(final PermissionRequest permissionRequest) {
    i_2.e(permissionRequest, "permissionRequest");
    onRequestCallback.invoke(permissionRequest);
  }
}
