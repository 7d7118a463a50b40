/*
 * Concrete authorize-request binding that maps the inflated views into a seven-slot array, passes
 * slots 1 to 6 to the base constructor and keeps slot 0 as its root layout. Construction ends by
 * tagging the root with this binding and marking it dirty. The dirty flag is its only state:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it without
 * updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.angussystems.connect100peachtree.R;

public class AuthorizeRequestBindingImpl extends AuthorizeRequestBinding  {

  /**
   * Any nonzero value means a rebind is pending; -1 keeps it pending until invalidateAll first
   * sets 1, and every read and write holds the instance lock.
   */
  public long mDirtyFlags = -1L;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_no_item_message, 1);
    sViewsWithIds.put(R.id.tv_notification_message, 2);
    sViewsWithIds.put(R.id.pull_refresh_pending_user, 3);
    sViewsWithIds.put(R.id.authorize_request_page, 4);
    sViewsWithIds.put(R.id.rv_authorize_request_list, 5);
    sViewsWithIds.put(R.id.progress_circular, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public AuthorizeRequestBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 plus the six indices in sViewsWithIds, which must match the casts in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private AuthorizeRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (ProgressBar) bindings[6]
        , (SwipeRefreshLayout) bindings[3]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
