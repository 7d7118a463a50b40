/*
 * Concrete business-search binding: mapBindings fills a nine-slot array from the eight id entries
 * plus slot 0, and the private constructor casts each slot to the type the base expects before
 * passing it on. After construction the root is tagged with this binding and marked dirty. The
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without updating any views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BusinessSearchBindingImpl extends BusinessSearchBinding  {

  /**
   * Starts at -1, so hasPendingBindings is true even before invalidateAll; any nonzero value
   * counts as pending.
   */
  public long mDirtyFlags = -1L;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search_view, 1);
    sViewsWithIds.put(R.id.et_search_view_text, 2);
    sViewsWithIds.put(R.id.layout_empty_list_holder, 3);
    sViewsWithIds.put(R.id.tv_authorized_text, 4);
    sViewsWithIds.put(R.id.business_picture, 5);
    sViewsWithIds.put(R.id.progress_circular_latest, 6);
    sViewsWithIds.put(R.id.rv_business_selection, 7);
    sViewsWithIds.put(R.id.business_cancel_btn, 8);
  }

  public BusinessSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slot 0 plus indices 1 to 8 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private BusinessSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order; for example, the first
    // argument, the skip button, is slot 8, and the root is slot 0.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[8]
        , (ImageView) bindings[5]
        , (TextInputLayout) bindings[1]
        , (TextInputEditText) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[4]
        );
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
