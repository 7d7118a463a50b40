/*
 * Kotlin extension on Activity that reports whether the app currently holds a runtime permission.
 */
package app.global;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtilsKt {
   public static final boolean hasPermission(Activity activity, String permission) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(permission, "permission");
      boolean granted;
      // 0 is PackageManager.PERMISSION_GRANTED; any other result, including denied, gives false.
      if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }
}
