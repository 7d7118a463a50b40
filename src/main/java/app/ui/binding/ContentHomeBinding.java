/*
 * Concrete binding whose only tracked view is a bottom navigation bar, exposed under three field
 * names that all point to one object. mDirtyFlags records what changed: invalidateAll sets 0x1,
 * setViewModel adds 0x2, and executeBindings clears the mask, which is what hasPendingBindings
 * reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ContentHomeBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;

  // the same view under the names some callers use
  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final BottomNavigationView navigationView;

  // variables
  public HomeViewModel viewModel;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the navigation view in slot 1 of the mapBindings array; slot 0 holds the root.
    sViewsWithIds.put(R.id.bottom_navigation, 1);
  }

  /**
   * -1 has every bit set, so the object counts as dirty until the constructor's invalidateAll sets
   * the mask to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ContentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of size 2 holds the root and the navigation view; no included layouts are passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ContentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bottomNavigation = (BottomNavigationView) bindings[1];
    this.navigation = this.bottomNavigation;
    this.navigationView = this.bottomNavigation;
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so any earlier bits such as 0x2 are replaced.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setViewModel(@Nullable HomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // OR keeps bits already pending; for example, 0x1 | 0x2 gives 0x3.
        mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
