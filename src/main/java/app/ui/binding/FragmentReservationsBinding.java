package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class FragmentReservationsBinding extends ReservationsBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(16);
    // Index 0 makes the root the parent of all three includes. The three arrays line up by
    // position, so "request_toolbar" goes to slot 1 with R.layout.request_toolbar, and so on. If
    // the arrays fall out of step, the constructor casts the wrong object.
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error"},
        new int[] {1, 2, 3},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers continue after the three include slots, which is why the first tagged view
    // starts at 4.
    sViewsWithIds.put(R.id.status_background_mocker, 4);
    sViewsWithIds.put(R.id.no_internet_layout, 5);
    sViewsWithIds.put(R.id.some_error_layout, 6);
    sViewsWithIds.put(R.id.progress_view, 7);
    sViewsWithIds.put(R.id.date_button, 8);
    sViewsWithIds.put(R.id.select_date_button, 9);
    sViewsWithIds.put(R.id.reservations_container, 10);
    sViewsWithIds.put(R.id.reservation_header, 11);
    sViewsWithIds.put(R.id.refresh_layout, 12);
    sViewsWithIds.put(R.id.reservations_list, 13);
    sViewsWithIds.put(R.id.empty_layout, 14);
    sViewsWithIds.put(R.id.new_reservation_button, 15);
  }

  public long mDirtyFlags = -1L;

  public FragmentReservationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentReservationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local-field count of 3 equals the number of included bindings and decides how many low
    // bits of mDirtyFlags are left below the full-rebind bit.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[4]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[5]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (SomeErrorBinding) bindings[3]
        , (ProgressBar) bindings[7]
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (SwipeRefreshLayout) bindings[12]
        , (RecyclerView) bindings[13]
        , (LinearLayout) bindings[14]
        , (MaterialButton) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    // Links each included binding to this one so its rebind requests go through this parent. This
    // step depends on super having already assigned the fields it reads.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bits 0 to 2 are left for the three local fields, so 0x8 (bit 3) marks a full rebind. The
    // children are invalidated as well because their state lives in their own flags.
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own flags are checked first. The method returns at the first child with
        // pending work, so later children are not queried.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions are bound here, so the pass only clears the flags and then runs each
        // child's pending bindings right away, in the same order used everywhere else.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
  }
}
