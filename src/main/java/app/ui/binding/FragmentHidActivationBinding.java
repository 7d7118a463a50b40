/*
 * Connects the activation screen's root, toolbar include and activation-code include to its base
 * binding class. Construction maps a 4-slot array (root, two includes, one id-mapped view), links
 * the two child bindings and marks everything dirty. The other methods keep mDirtyFlags under a
 * lock on this and forward invalidation, pending checks and rebinds to toolbar and then
 * viewActivationCode.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class FragmentHidActivationBinding extends ActivationBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_activation_code"},
        new int[] {1, 2},
        new int[] {R.layout.request_toolbar, R.layout.layout_activation_code});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 3);
  }

  public long mDirtyFlags = -1L;

  public FragmentHidActivationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentHidActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 matches the two included child bindings.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[3]
        , (ToolbarBinding) bindings[1]
        , (LayoutActivationCodeBinding) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.viewActivationCode);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is 1 shifted left by 2, the count passed to the base constructor.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    viewActivationCode.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (viewActivationCode.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared before the children run, so invalidations that arrive during the pass stay pending.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(viewActivationCode);
  }
}
