/*
 * Fills the post-detail binding's fields from the inflated view tree and runs its rebind cycle.
 * The public constructor maps a 16-slot array, and the private one casts the slots into the
 * abstract parent's constructor, links the four included child bindings and calls invalidateAll.
 * Pending work is held in mDirtyFlags under a lock on this. invalidateAll sets a bit and schedules
 * a rebind, hasPendingBindings checks it and then each child, and executeBindings clears it and
 * rebinds the children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class FragmentPostDetailToDoBindingImpl extends FragmentPostDetailToDoBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 16 slots are the root at 0, four includes at 1 to 4 and eleven id-mapped views at 5 to
    // 15.
    sIncludes = new IncludedLayouts(16);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "layout_post_detail_fragment"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.layout_post_detail_fragment});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 5);
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    sViewsWithIds.put(R.id.loading_layout, 8);
    sViewsWithIds.put(R.id.error_layout, 9);
    sViewsWithIds.put(R.id.no_data_layout, 10);
    sViewsWithIds.put(R.id.published_layout, 11);
    sViewsWithIds.put(R.id.unpublished_layout, 12);
    sViewsWithIds.put(R.id.post_actions_layout, 13);
    sViewsWithIds.put(R.id.primary_button, 14);
    sViewsWithIds.put(R.id.secondary_button, 15);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
   * construction ends.
   */
  public long mDirtyFlags = -1L;

  public FragmentPostDetailToDoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentPostDetailToDoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // layoutPostDetailFragment comes from slot 4 but is passed after the loading and error
    // layouts, matching the parent constructor's order; a wrong widget type at any slot makes its
    // cast throw.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[5]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[6]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[7]
        , (SomeErrorBinding) bindings[3]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (LayoutPostDetailFragmentBinding) bindings[4]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (MaterialButton) bindings[14]
        , (MaterialButton) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setContainedBinding(this.layoutPostDetailFragment);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is 1 shifted left by 4, the field count passed to the parent.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    layoutPostDetailFragment.invalidateAll();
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
    if (noInternet.hasPendingBindings()) {
        return true;
    }
    if (someError.hasPendingBindings()) {
        return true;
    }
    if (layoutPostDetailFragment.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Reset before the children rebind, so changes flagged in the meantime survive.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(layoutPostDetailFragment);
  }
}
