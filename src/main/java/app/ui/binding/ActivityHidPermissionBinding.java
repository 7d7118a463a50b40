/*
 * Binds the HID permission screen into HidPermissionBinding with a status background view and two
 * included bindings: a toolbar, and a permission-code layout cast to SettingsBinding. Both
 * includes are children, so each is marked as contained, invalidated with this binding, checked
 * for pending work and executed in turn, toolbar first.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class ActivityHidPermissionBinding extends HidPermissionBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Both includes sit in the root, slot 0: request_toolbar fills slot 1 and
    // layout_permission_code fills slot 2. The status view comes by id into slot 3.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_permission_code"},
        new int[] {1, 2},
        new int[] {R.layout.request_toolbar, R.layout.layout_permission_code});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 3);
  }

  public long mDirtyFlags = -1L;

  public ActivityHidPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityHidPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count here is 2, and the 0x4 in invalidateAll is 1 shifted by it, just as
    // 0x2 matches a count of 1 in the other screens.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[3]
        , (ToolbarBinding) bindings[1]
        , (SettingsBinding) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.requestToolbarLayout);
    setContainedBinding(this.permissionLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestToolbarLayout.invalidateAll();
    permissionLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (requestToolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (permissionLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(requestToolbarLayout);
    executeBindingsOn(permissionLayout);
  }
}
