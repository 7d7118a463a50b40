/*
 * Binds the mobile key list screen into KeysListBinding, with a status background view, an
 * included toolbar, a swipe refresh container, the recycler view and an empty view, all found once
 * in the constructor. The toolbar is a child binding, so invalidation, pending checks and
 * execution each reach it after this binding's own flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;

public class ActivityHidMobileListBinding extends KeysListBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six slots are used: the root at 0, the request_toolbar include at 1, then the four id-mapped
    // views at 2 to 5. The size must exceed the highest index.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar"},
        new int[] {1},
        new int[] {R.layout.request_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 2);
    sViewsWithIds.put(R.id.swipe_refresh, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.empty_view, 5);
  }

  public long mDirtyFlags = -1L;

  public ActivityHidMobileListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityHidMobileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the order of KeysListBinding's constructor, not slot order, so the toolbar
    // from bindings[1] comes second.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (ToolbarBinding) bindings[1]
        , (SwipeRefreshLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar as well makes its own views rebind, not only this layout's.
    toolbar.invalidateAll();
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
