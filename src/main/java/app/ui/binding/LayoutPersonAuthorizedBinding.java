/*
 * Binds a searchable list screen of authorized people: a text input wrapper, a container, a search
 * field, a progress bar, a swipe-refresh wrapper and a recycler view. These are passed to the
 * PersonAuthorizedBinding parent in slot order 1 to 6. mapBindings fills those slots from
 * sViewsWithIds and puts the root in slot 0. After construction, invalidateAll and executeBindings
 * only toggle the dirty flag between 1 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.textfield.TextInputLayout;

public class LayoutPersonAuthorizedBinding extends PersonAuthorizedBinding {

  /**
   * Its slot numbers must match the argument order of the super call below. Swapping two entries
   * would hand a view to the wrong parameter and fail on the cast.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_layout, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.search_edit_text, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.swipe_refresh, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  public long mDirtyFlags = -1L;

  public LayoutPersonAuthorizedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six mapped ids plus the root gives the count of 7. Adding a view to the table means raising
    // this number too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LayoutPersonAuthorizedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (EditText) bindings[3]
        , (ProgressBar) bindings[4]
        , (SwipeRefreshLayout) bindings[5]
        , (RecyclerView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
