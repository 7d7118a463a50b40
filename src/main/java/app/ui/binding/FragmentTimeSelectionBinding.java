/*
 * Binds the time-selection screen in a single class that declares the view fields, fills them from
 * an 11-slot mapBindings array and also offers inflate. The array holds the root at 0, four
 * includes at 1 to 4 and six id-tagged views at 5 to 10. The time-selection include is exposed
 * through two final fields that refer to one object. After linking the four includes as children,
 * invalidateAll, hasPendingBindings and executeBindings handle this binding's flag word and then
 * those children in a fixed order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public class FragmentTimeSelectionBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout someErrorLayout;

  @NonNull
  public final SomeErrorBinding someError;

  @NonNull
  public final LinearLayout progressOverlay;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Filled from slot 4, the "layout_time_selection" include. This is the field that the lifecycle
   * methods below use.
   */
  @NonNull
  public final ReservationTimeBindingBase timeSelectionView;

  // the same included binding under the name some callers use
  @NonNull
  public final ReservationTimeBindingBase timeSelection;

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The total of 11 counts one root, four includes and six tagged views, and it must match the
    // count given to mapBindings.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "layout_time_selection"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.layout_time_selection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 5);
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    sViewsWithIds.put(R.id.progress_overlay, 8);
    sViewsWithIds.put(R.id.content_container, 9);
    sViewsWithIds.put(R.id.top_layout, 10);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to one bit.
   */
  public long mDirtyFlags = -1L;

  public FragmentTimeSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentTimeSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the fields are assigned directly after super rather than passed to a parent
    // constructor, so the casts only have to match slot indexes.
    super(bindingComponent, root, 4);
    this.statusBackgroundMocker = (LinearLayout) bindings[5];
    this.toolbar = (ToolbarBinding) bindings[1];
    this.noInternetLayout = (LinearLayout) bindings[6];
    this.noInternet = (NoInternetBinding) bindings[2];
    this.someErrorLayout = (LinearLayout) bindings[7];
    this.someError = (SomeErrorBinding) bindings[3];
    this.progressOverlay = (LinearLayout) bindings[8];
    this.contentContainer = (LinearLayout) bindings[9];
    this.topLayout = (LinearLayout) bindings[10];
    this.timeSelectionView = (ReservationTimeBindingBase) bindings[4];
    // This line depends on timeSelectionView already being assigned. Because both fields are
    // final, they remain the same object for the life of the binding.
    this.timeSelection = this.timeSelectionView;
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    // Only timeSelectionView is registered; the alias needs no separate link because it is the
    // same object.
    setContainedBinding(this.timeSelectionView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Four local fields use bits 0 to 3, so the full-rebind mark is bit 4, 0x10.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    // Invalidating through timeSelectionView also covers the alias, since both fields point to one
    // binding.
    timeSelectionView.invalidateAll();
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
    // The time-selection child is checked last and only when every earlier check found nothing
    // pending.
    if (timeSelectionView.hasPendingBindings()) {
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
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    // Running each child's bindings inside this pass keeps the included views in step with this
    // screen.
    executeBindingsOn(timeSelectionView);
  }

  @NonNull
  public static FragmentTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot set to false leaves the root unattached, so the caller
    // adds getRoot() to its container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_time_selection, null, false);
  }
}
