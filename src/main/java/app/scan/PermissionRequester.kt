/*
 * Issues the permission request carried by a PermissionRequest for ScanFragment, unless the
 * fragment's permissionBlocked flag is set or activityRef no longer yields an activity.
 */
package app.scan

import androidx.core.app.ActivityCompat
import app.permission.PermissionRequest

class PermissionRequester(private val fragment: ScanFragment) : (PermissionRequest) -> Unit {
    override fun invoke(res: PermissionRequest) {
        if (fragment.permissionBlocked) {
            return
        }
        val activity = res.activityRef.get()
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, res.permissions.toTypedArray(), res.requestCode)
        }
    }
}
