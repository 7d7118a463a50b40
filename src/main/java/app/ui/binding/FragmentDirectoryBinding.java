/*
 * Holds the directory screen's views and four included sub-layouts and keeps their bindings in
 * step. It declares its own final view fields and assigns them directly from the 14-slot array
 * built by mapBindings; the four includes become child bindings linked to this one. mDirtyFlags,
 * read and written under a lock on this, drives the rebind cycle. invalidateAll marks everything,
 * hasPendingBindings reports, and executeBindings clears the flags and rebinds each child. The
 * static inflate factory creates the binding from the fragment_directory layout through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentDirectoryBinding extends ViewDataBinding {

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
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Comes from the layout_no_data include at slot 4.
   */
  @NonNull
  public final TextPairBinding contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 14 slots are the root at 0, four includes at 1 to 4 and nine id-mapped views at 5 to 13.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(0,
        new String[] {"request_toolbar", "layout_no_internet", "layout_some_error", "layout_no_data"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.request_toolbar, R.layout.layout_no_internet, R.layout.layout_some_error, R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 5);
    sViewsWithIds.put(R.id.no_internet_layout, 6);
    sViewsWithIds.put(R.id.some_error_layout, 7);
    sViewsWithIds.put(R.id.root_layout, 8);
    sViewsWithIds.put(R.id.progress_layout, 9);
    sViewsWithIds.put(R.id.progress_bar, 10);
    sViewsWithIds.put(R.id.tab_layout, 11);
    sViewsWithIds.put(R.id.swipe_refresh, 12);
    sViewsWithIds.put(R.id.recycler_view, 13);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces the value with 0x10, which
   * is 1 shifted left by 4.
   */
  public long mDirtyFlags = -1L;

  public FragmentDirectoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentDirectoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the local field count handed to ViewDataBinding, equal to the number of includes in
    // this layout.
    super(bindingComponent, root, 4);
    // Each field is final and set only here; if the layout holds a different widget type at a
    // slot, the cast throws during construction.
    this.statusBackgroundMocker = (LinearLayout) bindings[5];
    this.toolbar = (ToolbarBinding) bindings[1];
    this.noInternetLayout = (LinearLayout) bindings[6];
    this.noInternet = (NoInternetBinding) bindings[2];
    this.someErrorLayout = (LinearLayout) bindings[7];
    this.someError = (SomeErrorBinding) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[8];
    this.progressLayout = (LinearLayout) bindings[9];
    this.progressBar = (ProgressBar) bindings[10];
    this.contentLayout = (TextPairBinding) bindings[4];
    this.tabLayout = (TabLayout) bindings[11];
    this.swipeRefresh = (SwipeRefreshLayout) bindings[12];
    this.recyclerView = (RecyclerView) bindings[13];
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.noInternet);
    setContainedBinding(this.someError);
    setContainedBinding(this.contentLayout);
    // Registers this binding on the root view so that the library can look it up from that view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    noInternet.invalidateAll();
    someError.invalidateAll();
    contentLayout.invalidateAll();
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
    if (contentLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Children rebind in the same order in which they were linked.
    executeBindingsOn(toolbar);
    executeBindingsOn(noInternet);
    executeBindingsOn(someError);
    executeBindingsOn(contentLayout);
  }

  /**
   * As with LayoutInflater, attachToRoot takes effect only when root is non-null.
   */
  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_directory, root, attachToRoot);
  }
}
