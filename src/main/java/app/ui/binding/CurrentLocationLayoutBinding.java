/*
 * Concrete subclass of CurrentLocationLayout that finds its three views by id, passes them to the
 * parent constructor and tracks changes in a dirty-flag mask. The constructor runs mapBindings,
 * clears the root's tag, records the binding on the root and calls invalidateAll. setViewModel
 * then adds bit 0x2, and executeBindings resets the mask to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.request.viewmodel2.RequestViewModel;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class CurrentLocationLayoutBinding extends CurrentLocationLayout {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_text, 1);
    sViewsWithIds.put(R.id.submitted_by_text, 2);
    sViewsWithIds.put(R.id.location_button, 3);
  }

  public long mDirtyFlags = -1L;

  public CurrentLocationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4: slot 0 is the root, and slots 1 to 3 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CurrentLocationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (MaterialButton) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a rebind, so the next frame runs executeBindings.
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
  public void setViewModel(@Nullable RequestViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // The field is stored before the flag is set, so a rebind that runs after this sees the
        // new model.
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
