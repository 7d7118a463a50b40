package app.permission;

import java.util.List;

/**
 * Callback pair for one permission request: either a result list or a denial.
 */
public interface PermissionListener {

  void onResult(List<String> permissions);

  void onDenied();

}
