package app.permission;

import java.util.List;

/**
 * Callback pair for one permission request: either all granted or a list of denied permissions.
 */
public interface PermissionListener {

  void onDenied(List<String> permissions);

  void onAllGranted();

}
