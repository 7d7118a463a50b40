/*
 * Connects the home screen's layout to its base binding class. The layout has five included
 * sub-layouts (offline and error states, banner, menu and highlights list) plus five id-mapped
 * views. The constructor maps an 11-slot array, casts the slots into the base constructor, links
 * the five child bindings and marks everything dirty. Two view models can be set, and each setter
 * flags its own bit in mDirtyFlags under a lock on this and requests a rebind. executeBindings
 * clears the flags and rebinds the five children in link order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ExperienceViewModel;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.google.android.material.button.MaterialButton;

public class FragmentHomeBinding extends AssessmentBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 11 slots are the root at 0, includes at 1 to 5, and at 6 to 10 the no-internet and error
    // containers, swipe-refresh layout, animation view and action button.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"layout_no_internet", "layout_some_error", "home_banner_view", "home_menu_view", "hightlights_recyclerview_view"},
        new int[] {1, 2, 3, 4, 5},
        new int[] {R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.home_banner_view, R.layout.home_menu_view, R.layout.hightlights_recyclerview_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
    sViewsWithIds.put(R.id.animation_view, 9);
    sViewsWithIds.put(R.id.action_button, 10);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x20.
   */
  public long mDirtyFlags = -1L;

  public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 matches the five includes; this layout has no toolbar include, so noInternet takes
    // slot 1.
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[6]
        , (NoInternetBinding) bindings[1]
        , (LinearLayout) bindings[7]
        , (SomeErrorBinding) bindings[2]
        , (SwipeRefreshLayout) bindings[8]
        , (HomeBannerBinding) bindings[3]
        , (HomeMenuViewBinding) bindings[4]
        , (HomeBinding) bindings[5]
        , (View) bindings[9]
        , (MaterialButton) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setContainedBinding(this.banner);
    setContainedBinding(this.serviceActions);
    setContainedBinding(this.highlights);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is 1 shifted left by 5; the two view-model setters use the two bits above it, 0x40
        // and 0x80.
        mDirtyFlags = 0x20L;
    }
    noInternet.invalidateAll();
    someError.invalidateAll();
    banner.invalidateAll();
    serviceActions.invalidateAll();
    highlights.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (noInternet.hasPendingBindings()) {
        return true;
    }
    if (someError.hasPendingBindings()) {
        return true;
    }
    if (banner.hasPendingBindings()) {
        return true;
    }
    if (serviceActions.hasPendingBindings()) {
        return true;
    }
    if (highlights.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ExperienceViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Ors in its own bit, so a pending home-view-model change (0x80) or a full invalidation is
        // kept.
        mDirtyFlags |= 0x40L;
    }
    requestRebind();
  }

  @Override
  public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
    this.homeViewModel = homeViewModel;
    synchronized(this) {
        // Uses a bit separate from setViewModel's 0x40, so either setter can be called alone, or
        // both in any order.
        mDirtyFlags |= 0x80L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(banner);
    executeBindingsOn(serviceActions);
    executeBindingsOn(highlights);
  }
}
