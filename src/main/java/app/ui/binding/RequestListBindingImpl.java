/*
 * Concrete request list binding with four included layouts. mapBindings fills thirteen slots: the
 * root and three wrapping LinearLayouts in 0 to 3, the toolbar, no-internet, no-data and error
 * includes bound as child bindings in 4 to 7, and five identified views in 8 to 12. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding and then on the four children in
 * the same order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.request.viewmodel2.RequestViewModel;

import com.angussystems.connect100peachtree.R;

public class RequestListBindingImpl extends RequestListBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen entries, one per slot; each setIncludes call gives the parent view's slot, then
    // parallel arrays of include layout name, child slot and layout resource.
    sIncludes = new IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar"},
        new int[] {4},
        new int[] {R.layout.request_toolbar});
    sIncludes.setIncludes(1,
        new String[] {"layout_no_internet"},
        new int[] {5},
        new int[] {R.layout.layout_no_internet});
    sIncludes.setIncludes(2,
        new String[] {"layout_no_data"},
        new int[] {6},
        new int[] {R.layout.layout_no_data});
    sIncludes.setIncludes(3,
        new String[] {"layout_some_error"},
        new int[] {7},
        new int[] {R.layout.layout_some_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 8);
      sViewsWithIds.put(R.id.v_progress_circular, 9);
    sViewsWithIds.put(R.id.progress_circular, 10);
    sViewsWithIds.put(R.id.request_list_pull_refresh, 11);
    sViewsWithIds.put(R.id.req_list_recycler_view, 12);
  }

  public long mDirtyFlags = -1L;

    @NonNull
  public final LinearLayout rootLayout;

  @SuppressWarnings("unchecked")
  public RequestListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RequestListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the local field count, equal here to the number of includes. The casts follow the base
    // parameter order, so slot 6 becomes noDataBinding and slot 2, the layout holding the no-data
    // include, becomes contentLayout.
    super(bindingComponent, root, 4
        , (TextPairBinding) bindings[6]
        , (LinearLayout) bindings[2]
        , (NoInternetBinding) bindings[5]
        , (LinearLayout) bindings[1]
        , (ProgressBar) bindings[10]
        , (RecyclerView) bindings[12]
        , (SwipeRefreshLayout) bindings[11]
        , (SomeErrorBinding) bindings[7]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[8]
        , (ToolbarBinding) bindings[4]
        , (RelativeLayout) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the child to this binding so the child's rebind requests are routed through this
    // parent.
    setContainedBinding(this.noDataBinding);
    this.contentLayout.setTag(null);
    setContainedBinding(this.noInternetBinding);
    this.headerLayout.setTag(null);
    setContainedBinding(this.someErrorBinding);
    this.progressLayout.setTag(null);
    setContainedBinding(this.toolbarBinding);
    root.setTag(R.id.dataBinding, this);
    // Runs after all four children are registered, so their rebind requests from invalidateAll go
    // through this binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only zero versus nonzero is tested here; the children are invalidated separately below.
        mDirtyFlags = 32;
    }
    toolbarBinding.invalidateAll();
    noInternetBinding.invalidateAll();
    noDataBinding.invalidateAll();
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
    if (noInternetBinding.hasPendingBindings()) {
        return true;
    }
    if (noDataBinding.hasPendingBindings()) {
        return true;
    }
    if (someErrorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RequestViewModel ViewModel) {
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears only this binding's flag; executeBindingsOn then runs each child's own bindings
        // in the order used by invalidateAll.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(noInternetBinding);
    executeBindingsOn(noDataBinding);
    executeBindingsOn(someErrorBinding);
  }
}
