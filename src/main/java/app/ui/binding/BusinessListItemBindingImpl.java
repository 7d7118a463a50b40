/*
 * Concrete business-row binding: it maps the row's views into four slots and hands slots 2, 1, 3
 * and 0 to the base as address, name, icon and root. It then tags the root with itself and marks
 * itself dirty; executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class BusinessListItemBindingImpl extends BusinessListItemBinding  {

  /**
   * Nonzero means pending; -1 until the constructor's invalidateAll sets 1.
   */
  public long mDirtyFlags = -1L;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.business_name_list_tv, 1);
    sViewsWithIds.put(R.id.business_address_list_tv, 2);
    sViewsWithIds.put(R.id.iv_business_selection, 3);
  }

  public BusinessListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BusinessListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // rootLayout is assigned by the base constructor here, so it is already set when its mapping
    // tag is cleared.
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
