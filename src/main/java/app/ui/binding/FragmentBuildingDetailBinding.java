/*
 * Connects the building-detail layout's views and three included sub-layouts to its base binding
 * class. The public constructor maps the inflated tree into a 12-slot array, and the private one
 * casts the slots into the base constructor's parameters and links the child bindings. mDirtyFlags
 * records pending work and is read and written only while synchronized on this. invalidateAll and
 * setViewModel set bits in it and request a rebind; executeBindings clears it and rebinds each
 * child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.service.portal.BuildingDetailViewModel;

import com.angussystems.connect100peachtree.R;

public class FragmentBuildingDetailBinding extends BuildingDetailBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Size 12 covers the root in slot 0, the three includes in slots 1 to 3 and the eight
    // id-mapped views in slots 4 to 11.
    sIncludes = new IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error"},
        new int[] {1, 2, 3},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 4);
    sViewsWithIds.put(R.id.no_internet_layout, 5);
    sViewsWithIds.put(R.id.some_error_layout, 6);
    sViewsWithIds.put(R.id.loading_layout, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.image, 9);
    sViewsWithIds.put(R.id.body, 10);
    sViewsWithIds.put(R.id.button_list, 11);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
   * construction ends.
   */
  public long mDirtyFlags = -1L;

  public FragmentBuildingDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentBuildingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order, and each cast throws if the
    // layout holds a different widget type at that slot.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[4]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[5]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (SomeErrorBinding) bindings[3]
        , (LinearLayout) bindings[7]
        , (ProgressBar) bindings[8]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (RecyclerView) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.header);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is 1 shifted left by 3, the field count passed to the base constructor; setViewModel
        // uses the next bit up, 0x10.
        mDirtyFlags = 0x8L;
    }
    header.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    if (noInternet.hasPendingBindings()) {
        return true;
    }
    if (someError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BuildingDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the children run, so a setViewModel call during this pass leaves its bit
        // set for the next rebind.
        mDirtyFlags = 0;
    }
    executeBindingsOn(header);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
  }
}
