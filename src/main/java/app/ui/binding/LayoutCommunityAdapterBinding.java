/*
 * Binds a community access request row into CommunityAccessBinding: full name, email, location
 * name and date text views, plus approve and decline buttons. The six ids map to slots 1 to 6 and
 * are cast in order into the parent constructor. Afterwards the root is tagged and a rebind is
 * queued that only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class LayoutCommunityAdapterBinding extends CommunityAccessBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.full_name_text, 1);
    sViewsWithIds.put(R.id.email_text, 2);
    sViewsWithIds.put(R.id.location_name_text, 3);
    sViewsWithIds.put(R.id.date_text, 4);
    sViewsWithIds.put(R.id.approve_button, 5);
    sViewsWithIds.put(R.id.decline_button, 6);
  }

  public long mDirtyFlags = -1L;

  public LayoutCommunityAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, root first; approve_button lands in slot 5 and decline_button in slot 6,
    // matching the MaterialButton casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LayoutCommunityAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The flag goes from -1 to 1 here, still nonzero, so pending work is reported until
    // executeBindings runs.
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
