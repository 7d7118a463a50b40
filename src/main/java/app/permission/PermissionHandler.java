/*
 * Routes PermissionListener results to three replaceable function fields, each starting as a no-op
 * singleton, so a caller sets only the callbacks it needs. onAllGranted runs onDeniedCallback,
 * onDenied passes the denied list to onResultCallback, and onShowRationale passes the request to
 * onRequestCallback.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionHandler implements PermissionListener {

  public kotlin.jvm.functions.Function0<Unit> onDeniedCallback = OnRequestDenied.INSTANCE;

  public Function1<? super List<String> , Unit> onResultCallback = OnPermissionsChanged.INSTANCE;

  public Function1<? super PermissionRequest , Unit> onRequestCallback = OnRequestDispatched.INSTANCE;

  @Override
  public void onAllGranted() {
    onDeniedCallback.invoke();
  }

  @Override
  public void onDenied(List<String> permissions) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    onResultCallback.invoke(permissions);
  }

  public void onShowRationale(final PermissionRequest permissionRequest) {
    Intrinsics.checkNotNullParameter(permissionRequest, "permissionRequest");
    onRequestCallback.invoke(permissionRequest);
  }
}
