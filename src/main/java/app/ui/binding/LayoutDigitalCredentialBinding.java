/*
 * Binds a credential layout with three mapped views, a linear container and two material buttons,
 * and hands them to the DigitalCredentialBinding parent constructor in slot order 1, 2, 3.
 * mapBindings is sized 4 so that slot 0 can hold the root. The dirty flag starts at -1, is set to
 * 1 by invalidateAll at the end of construction, and is reset by executeBindings, which assigns
 * nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class LayoutDigitalCredentialBinding extends DigitalCredentialBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hid_layout, 1);
    sViewsWithIds.put(R.id.hid_activation_button, 2);
    sViewsWithIds.put(R.id.hid_help_button, 3);
  }

  public long mDirtyFlags = -1L;

  public LayoutDigitalCredentialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private LayoutDigitalCredentialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Comes after super has stored the three views, so the rebind it schedules sees a fully built
    // binding.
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
