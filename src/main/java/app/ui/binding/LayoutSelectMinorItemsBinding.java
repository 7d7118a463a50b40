/*
 * Binds one selectable row with a name text and a health icon, passed with the root to the
 * AffiliatedPersonItemBinding parent. The root from slot 0 goes first as a LinearLayout, then
 * slots 1 and 2. mapBindings is sized 3 to cover them. As in the other bindings here, the dirty
 * flag is raised during construction and dropped by executeBindings, which writes nothing to the
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class LayoutSelectMinorItemsBinding extends AffiliatedPersonItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.health_icon, 2);
  }

  public long mDirtyFlags = -1L;

  public LayoutSelectMinorItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LayoutSelectMinorItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The layout root must be a LinearLayout, since slot 0 is cast before the parent receives it.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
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
