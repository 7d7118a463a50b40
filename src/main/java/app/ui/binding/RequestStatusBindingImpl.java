/*
 * Concrete request status binding. mapBindings fills twelve slots: the toolbar include goes in
 * slot 4 under the root, the approved-fragment and person-authorized includes in 5 and 6 under
 * slot 1, no-internet in 7 under slot 2, error in 8 under slot 3, and three identified views in 9
 * to 11. The constructor registers the five child bindings, tags the root and invalidates.
 * invalidateAll, hasPendingBindings and executeBindings then cascade to the children in the same
 * order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class RequestStatusBindingImpl extends RequestStatusBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar"},
        new int[] {4},
        new int[] {R.layout.request_toolbar});
    // The arrays are parallel, so slot 1 holds two includes: the approved fragment goes into slot
    // 5 and person authorized into slot 6.
    sIncludes.setIncludes(1,
        new String[] {"layout_approved_fragment", "layout_person_authorized"},
        new int[] {5, 6},
        new int[] {R.layout.layout_approved_fragment, R.layout.layout_person_authorized});
    sIncludes.setIncludes(2,
        new String[] {"layout_no_internet"},
        new int[] {7},
        new int[] {R.layout.layout_no_internet});
    sIncludes.setIncludes(3,
        new String[] {"layout_some_error"},
        new int[] {8},
        new int[] {R.layout.layout_some_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 9);
    sViewsWithIds.put(R.id.base_parent_layout, 10);
    sViewsWithIds.put(R.id.progress_circular, 11);
  }

  public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
  public RequestStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RequestStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the local field count, equal here to the number of includes. Slot 0, the root, is
    // passed as requestBody and so becomes footerLayout; slots 1, 2 and 3 become headerLayout,
    // bodyLayout and noDataLayout.
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[1]
        , (ConstraintLayout) bindings[10]
        , (ApprovedFragmentBinding) bindings[5]
        , (PersonAuthorizedBinding) bindings[6]
        , (NoInternetBinding) bindings[7]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[11]
        , (SomeErrorBinding) bindings[8]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[9]
        , (ToolbarBinding) bindings[4]
        );
    // The mapping tags on slots 0 to 3 are cleared while each child is registered, so child rebind
    // requests route through this binding.
    this.headerLayout.setTag(null);
    setContainedBinding(this.approvedBinding);
    setContainedBinding(this.personAuthorizedBinding);
    setContainedBinding(this.noInternetBinding);
    this.bodyLayout.setTag(null);
    this.footerLayout.setTag(null);
    setContainedBinding(this.someErrorBinding);
    this.noDataLayout.setTag(null);
    setContainedBinding(this.toolbarBinding);
    root.setTag(R.id.dataBinding, this);
    // Runs after every child is registered, so the children's rebind requests from invalidateAll
    // reach this binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only zero versus nonzero is tested here; 32 marks this binding dirty, and the children
        // are invalidated separately.
        mDirtyFlags = 32;
    }
    toolbarBinding.invalidateAll();
    approvedBinding.invalidateAll();
    personAuthorizedBinding.invalidateAll();
    noInternetBinding.invalidateAll();
    someErrorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (approvedBinding.hasPendingBindings()) {
        return true;
    }
    if (personAuthorizedBinding.hasPendingBindings()) {
        return true;
    }
    if (noInternetBinding.hasPendingBindings()) {
        return true;
    }
    if (someErrorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs each child's pending bindings after this binding's flag is cleared; this binding
    // changes no view itself.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(approvedBinding);
    executeBindingsOn(personAuthorizedBinding);
    executeBindingsOn(noInternetBinding);
    executeBindingsOn(someErrorBinding);
  }
}
