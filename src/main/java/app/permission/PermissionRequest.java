/*
 * Bundles the permissions to ask for, a request code and the asking activity, after checking that
 * the activity and the list are non-null.
 */
package app.permission;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PermissionRequest {

  /**
   * Held weakly so a pending request does not keep a finished activity from being collected; get()
   * may then return null.
   */
  public final WeakReference<Activity> activityRef;

  public final List<String> permissions;

  public final int requestCode;

  public PermissionRequest(final Activity activity, final List<String> permissions, final int requestCode) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(permissions, "permissions");

    this.permissions = permissions;

    this.requestCode = requestCode;
    this.activityRef = new WeakReference<>(activity);
  }
}
