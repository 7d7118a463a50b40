/*
 * Binds a web-view screen with three included layouts (toolbar, no-internet and error) and seven
 * id-tagged views, among them a progress bar, a VideoEnabledWebView and two RelativeLayout
 * containers. mapBindings fills an 11-slot array: the root at 0, the includes at 1 to 3 and the
 * views at 4 to 10. The private constructor casts these slots to WebviewFragmentBinding's
 * parameter types. The three includes are linked as children and take part in this binding's
 * invalidate, pending-check and execute calls.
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

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.VideoEnabledWebView;

public class FragmentWebviewBinding extends WebviewFragmentBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The count is 11: one root, three includes and seven tagged views.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error"},
        new int[] {1, 2, 3},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 4);
    sViewsWithIds.put(R.id.no_internet_layout, 5);
    sViewsWithIds.put(R.id.some_error_layout, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    // The web view sits in slot 9 between the two RelativeLayout slots, 8 and 10, and the
    // constructor keeps that order.
    sViewsWithIds.put(R.id.non_video_layout, 8);
    sViewsWithIds.put(R.id.web_view, 9);
    sViewsWithIds.put(R.id.video_layout, 10);
  }

  public long mDirtyFlags = -1L;

  public FragmentWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 3 equals the three includes and leaves bits 0 to 2 for them.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[4]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[5]
        , (NoInternetBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (SomeErrorBinding) bindings[3]
        , (ProgressBar) bindings[7]
        , (RelativeLayout) bindings[8]
        , (VideoEnabledWebView) bindings[9]
        , (RelativeLayout) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    // Registers the three includes as children so their rebinds are handled through this binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With three local fields on bits 0 to 2, 0x8 (bit 3) marks a full rebind.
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
        // A set flag on this binding answers true without asking the children.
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
        mDirtyFlags = 0;
    }
    // The same child order is used here as in invalidateAll and hasPendingBindings.
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
  }
}
