/*
 * Concrete person banner binding: mapBindings fills an eleven-slot array from ten id entries plus
 * slot 0, the private constructor casts the slots into the base's parameter order, and slot 0 is
 * kept here as the root ConstraintLayout. At the end of construction the root is tagged with this
 * binding and marked dirty. The dirty flag is the sole state, and executeBindings clears it
 * without binding any data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class PersonBannerBindingImpl extends PersonBannerBinding  {

  /**
   * Nonzero means a rebind is pending; -1 until the constructor's invalidateAll sets 1.
   */
  public long mDirtyFlags = -1L;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.person_banner_layout, 1);
    sViewsWithIds.put(R.id.group_icon, 2);
    sViewsWithIds.put(R.id.iv_indicator, 3);
    sViewsWithIds.put(R.id.tv_title_parent, 4);
    sViewsWithIds.put(R.id.btn_view_approved, 5);
    sViewsWithIds.put(R.id.main_layout, 6);
    sViewsWithIds.put(R.id.rv_layout, 7);
    sViewsWithIds.put(R.id.progress_circular, 8);
    sViewsWithIds.put(R.id.v_no_item_message, 9);
    sViewsWithIds.put(R.id.tv_notification_message, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public PersonBannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private PersonBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order differs from slot order: the button is slot 5, the two icons 2 and 3, the main
    // and banner layouts 6 and 1, the spinner 8, the list 7, the message and title texts 10 and 4,
    // and the empty view 9.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ProgressBar) bindings[8]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[9]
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
