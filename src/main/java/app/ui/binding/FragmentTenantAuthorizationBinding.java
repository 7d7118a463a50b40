/*
 * Binds the tenant authorization screen, which has four included layouts (toolbar, no-internet,
 * error and "layout_no_data") and nine id-tagged views. mapBindings fills a 14-slot array: the
 * root at 0, the includes at 1 to 4 and the views at 5 to 13. The private constructor casts each
 * slot to TenantAuthBinding's parameter types, with the slot-4 include cast to TextPairBinding.
 * Four children (toolbar, noInternet, someError and loadingView) are then registered, and each
 * lifecycle method handles them in that order after this binding's own flag word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;

public class FragmentTenantAuthorizationBinding extends TenantAuthBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The total is 14: one root, four includes and nine tagged views. The same total is passed to
    // mapBindings below, so adding a tagged view changes both.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "layout_no_data"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 5);
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    // The ids map to slots 5 to 13 in order, and the constructor casts them as LinearLayout,
    // TextView, SwipeRefreshLayout or RecyclerView to match the superclass parameters.
    sViewsWithIds.put(R.id.progress_layout, 8);
    sViewsWithIds.put(R.id.content_layout, 9);
    sViewsWithIds.put(R.id.message_view, 10);
    sViewsWithIds.put(R.id.swipe_refresh, 11);
    sViewsWithIds.put(R.id.tenant_recycler, 12);
    sViewsWithIds.put(R.id.empty_layout, 13);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces this with the single
   * full-rebind bit.
   */
  public long mDirtyFlags = -1L;

  public FragmentTenantAuthorizationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentTenantAuthorizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local-field count of 4 equals the four includes. The "layout_no_data" binding comes from
    // slot 4 and sits between the progress layout (slot 8) and the content layout (slot 9) in the
    // argument list.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[5]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[6]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[7]
        , (SomeErrorBinding) bindings[3]
        , (LinearLayout) bindings[8]
        , (TextPairBinding) bindings[4]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (SwipeRefreshLayout) bindings[11]
        , (RecyclerView) bindings[12]
        , (LinearLayout) bindings[13]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    // loadingView is a superclass field. It is linked here along with the other three so the
    // lifecycle methods below can treat it as a child.
    setContainedBinding(this.loadingView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits 0 to 3 belong to the four local fields, so 0x10 (bit 4) marks a full rebind.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    loadingView.invalidateAll();
    // The rebind is only scheduled; executeBindings later clears the flag and runs the four
    // children.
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
    // This is the last check, so the method returns false only when this binding and all four
    // children are clean.
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Children run in registration order right after the flags are cleared, so the whole screen
    // binds in one pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(loadingView);
  }
}
