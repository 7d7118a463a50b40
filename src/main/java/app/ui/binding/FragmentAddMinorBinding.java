/*
 * Concrete subclass of AddMinorBinding for a screen built from four included layouts (toolbar,
 * no-internet, error and content) and five plain views. The constructor maps all of them,
 * registers each included binding as contained and then invalidates. invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to the four child bindings, so the
 * whole tree is marked, checked and rebound together. setViewModel adds bit 0x20 without touching
 * the children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.service.portal.PortalViewModel;

import com.angussystems.connect100peachtree.R;

public class FragmentAddMinorBinding extends AddMinorBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(10);
    // The includes hang under slot 0, the root; the four layouts become nested bindings in slots 1
    // to 4, matched by position across the three arrays.
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "add_minor_content"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.add_minor_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 5);
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    sViewsWithIds.put(R.id.loading_layout, 8);
    sViewsWithIds.put(R.id.list_layout, 9);
  }

  public long mDirtyFlags = -1L;

  public FragmentAddMinorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10: root in slot 0, includes in slots 1 to 4, and ids in slots 5 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAddMinorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields are declared; the flags used below, 0x10 and 0x20, sit above the four low
    // bits.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[5]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[6]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[7]
        , (SomeErrorBinding) bindings[3]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (AddMinorContentBinding) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // Records this binding as the container of each included binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setContainedBinding(this.addMinorLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with 0x10 and then marks each child dirty as well.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    addMinorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this binding's own mask is zero; the first dirty child ends the search
    // with true.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (noInternet.hasPendingBindings()) {
        return true;
    }
    if (someError.hasPendingBindings()) {
        return true;
    }
    if (addMinorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PortalViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Only this binding's mask changes; the children stay as they are until executeBindings
        // runs.
        mDirtyFlags |= 0x20L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Child bindings run after this mask is cleared, in the same order they were registered as
    // contained.
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(addMinorLayout);
  }
}
