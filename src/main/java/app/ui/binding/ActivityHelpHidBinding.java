/*
 * Binds the help screen layout into ImageStatusBinding with the root layout, an included toolbar
 * and a status background view; the other superclass slots get null. The toolbar is a child
 * binding, so invalidating, checking for pending work and executing all pass down to it after this
 * binding's own flag is handled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class ActivityHelpHidBinding extends ImageStatusBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots are used: the root at 0, the request_toolbar include at 1 and the status view at
    // 2, matching the casts in the constructor.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar"},
        new int[] {1},
        new int[] {R.layout.request_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 2);
  }

  public long mDirtyFlags = -1L;

  public ActivityHelpHidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityHelpHidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , null
        , (LinearLayout) bindings[0]
        , (ToolbarBinding) bindings[1]
        , null
        , null
        , (LinearLayout) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Makes the toolbar binding's rebind requests go through this binding.
    setContainedBinding(this.requestToolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is 1 shifted by the local field count of 1 passed to super.
        mDirtyFlags = 0x2L;
    }
    requestToolbarLayout.invalidateAll();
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(requestToolbarLayout);
  }
}
