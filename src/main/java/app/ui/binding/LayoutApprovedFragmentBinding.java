/*
 * Resolves an approved-items fragment layout into ApprovedFragmentBinding: a title TextView, a
 * LinearLayout container, a ProgressBar, and a SwipeRefreshLayout with a RecyclerView. The ids map
 * to slots 1 to 5 and are cast in that order into the parent's constructor. Afterwards the root
 * carries this binding and a rebind is queued.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;

public class LayoutApprovedFragmentBinding extends ApprovedFragmentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.swipe_refresh, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  public long mDirtyFlags = -1L;

  public LayoutApprovedFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, because slot 0 is the root and five ids follow. Changing the id map means
    // changing this count and the casts together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private LayoutApprovedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[3]
        , (SwipeRefreshLayout) bindings[4]
        , (RecyclerView) bindings[5]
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
    // False only after executeBindings has set the flag to 0 and no later invalidateAll has set it
    // again.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
