/*
 * Binds a confirmation dialog layout to the button fields of DialogButtonsBinding. The three
 * buttons are found by id, and the other superclass slots get null. With no variables, a rebind
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class ActivityConfirmationRequestBinding extends DialogButtonsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each button id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the ids take 1 to 3 and the array size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_button, 1);
    sViewsWithIds.put(R.id.secondary_button, 2);
    sViewsWithIds.put(R.id.tertiary_button, 3);
  }

  /**
   * Starts with all bits set, so the binding reports pending work until the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ActivityConfirmationRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityConfirmationRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , null
        , (MaterialButton) bindings[1]
        , null
        , (MaterialButton) bindings[2]
        , null
        , (MaterialButton) bindings[3]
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
