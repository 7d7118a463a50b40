/*
 * Connects the location-selection screen's views to its base binding class, including a loading
 * overlay with its loader and a content container. Construction fills an 11-slot array from the
 * view tree, passes the cast slots to the base constructor, links the four includes and marks
 * everything dirty. Pending work lives in mDirtyFlags, guarded by synchronizing on this.
 * executeBindings clears it and then rebinds ctReservationTopBanner, noInternet, someError and
 * sltLocations.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class FragmentLocationSelectionBinding extends LocationSelectionBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 11 slots are the root at 0, includes at 1 to 4 and six id-mapped views at 5 to 10.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "layout_location_selection"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.layout_location_selection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 5);
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    sViewsWithIds.put(R.id.loading_overlay, 8);
    sViewsWithIds.put(R.id.pb_loader, 9);
    sViewsWithIds.put(R.id.content_layout, 10);
  }

  public long mDirtyFlags = -1L;

  public FragmentLocationSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentLocationSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ctReservationTopBanner takes the request_toolbar include at slot 1, and sltLocations takes
    // the layout_location_selection include at slot 4.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[5]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[6]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[7]
        , (SomeErrorBinding) bindings[3]
        , (LinearLayout) bindings[8]
        , (ProgressBar) bindings[9]
        , (LinearLayout) bindings[10]
        , (LocationSelectionBaseBinding) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.ctReservationTopBanner);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setContainedBinding(this.sltLocations);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is 1 shifted left by 4, the count passed to the base constructor.
        mDirtyFlags = 0x10L;
    }
    ctReservationTopBanner.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    sltLocations.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock covers only the read of this binding's own flags; the child checks run outside it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (ctReservationTopBanner.hasPendingBindings()) {
        return true;
    }
    if (noInternet.hasPendingBindings()) {
        return true;
    }
    if (someError.hasPendingBindings()) {
        return true;
    }
    if (sltLocations.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared first, so an invalidation that arrives while the children rebind stays pending.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(ctReservationTopBanner);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(sltLocations);
  }
}
