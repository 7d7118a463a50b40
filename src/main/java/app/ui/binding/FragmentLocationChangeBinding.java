/*
 * Connects the location-change screen, with its three spinners, progress bar and save button, to
 * its base binding class. The constructor maps a 14-slot array, casts each slot into the base
 * constructor's parameters, links the four included child bindings and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings work on mDirtyFlags under a lock on this.
 * Each then visits toolbar, noInternet, someError and bottomLayout in that order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class FragmentLocationChangeBinding extends LocationBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 14 slots are the root at 0, four includes at 1 to 4 and nine id-mapped views at 5 to 13;
    // this layout has no status_background_mocker entry.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "layout_no_data"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_internet_layout, 5);
    sViewsWithIds.put(R.id.some_error_layout, 6);
    sViewsWithIds.put(R.id.main_layout, 7);
    sViewsWithIds.put(R.id.content_layout, 8);
    sViewsWithIds.put(R.id.location_spinner, 9);
    sViewsWithIds.put(R.id.floor_spinner, 10);
    sViewsWithIds.put(R.id.suite_spinner, 11);
    sViewsWithIds.put(R.id.progress_bar, 12);
    sViewsWithIds.put(R.id.save_button, 13);
  }

  public long mDirtyFlags = -1L;

  public FragmentLocationChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentLocationChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // toolbar from slot 1 comes first and bottomLayout from slot 4 comes last, because the
    // arguments follow the base constructor's order rather than slot order.
    super(bindingComponent, root, 4
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[5]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (SomeErrorBinding) bindings[3]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (Spinner) bindings[9]
        , (Spinner) bindings[10]
        , (Spinner) bindings[11]
        , (ProgressBar) bindings[12]
        , (MaterialButton) bindings[13]
        , (TextPairBinding) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    // bottomLayout is the layout_no_data include at slot 4.
    setContainedBinding(this.bottomLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is 1 shifted left by 4, the field count passed to the base constructor.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    bottomLayout.invalidateAll();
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
    if (bottomLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reset before the children rebind, so a change flagged during the pass is not lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(bottomLayout);
  }
}
