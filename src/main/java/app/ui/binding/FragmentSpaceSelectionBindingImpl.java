/*
 * Concrete binding for the space-selection layout. mapBindings fills an 11-slot array: the root at
 * 0, four included bindings at 1 to 4 and six id-tagged views at 5 to 10. The private constructor
 * casts these slots in FragmentSpaceSelectionBinding's parameter order, which differs from slot
 * order. It then links the four includes as children. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's single flag word and then the four children in a
 * fixed order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class FragmentSpaceSelectionBindingImpl extends FragmentSpaceSelectionBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(11);
    // Positions in the three arrays must agree. "layout_space_selection" is fourth, so its binding
    // lands in slot 4, which the constructor reads as spaceListLayout.
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "layout_space_selection"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.layout_space_selection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 5);
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    sViewsWithIds.put(R.id.loading_overlay, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.tv_body, 10);
  }

  /**
   * All bits are set at first, so pending work is reported until the constructor's invalidateAll
   * runs.
   */
  public long mDirtyFlags = -1L;

  public FragmentSpaceSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentSpaceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters, so slots are read as 5, 1, 6, 2, 7, 3, 8, 9, 10
    // and finally 4 for the space list.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[5]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[6]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[7]
        , (SomeErrorBinding) bindings[3]
        , (LinearLayout) bindings[8]
        , (ProgressBar) bindings[9]
        , (TextView) bindings[10]
        , (SpaceSelectionBaseBinding) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    // All four includes are linked here because invalidateAll and executeBindings below also reach
    // spaceListLayout as a child.
    setContainedBinding(this.spaceListLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Four local fields take bits 0 to 3, so the full-rebind mark is the next bit, bit 4,
        // which is 0x10.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    spaceListLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are queried only when this binding's own flags are clear, and the check stops at
    // the first child that still has work.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (noInternet.hasPendingBindings()) {
        return true;
    }
    if (someError.hasPendingBindings()) {
        return true;
    }
    if (spaceListLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags first means a later hasPendingBindings on this object depends only on
        // the children until something invalidates it again.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(spaceListLayout);
  }
}
