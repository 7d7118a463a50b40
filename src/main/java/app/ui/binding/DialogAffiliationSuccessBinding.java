/*
 * Concrete binding for a dialog showing a business name text and an action button, with no
 * variables. The constructor fills both final fields from the mapBindings array, tags the root
 * with this binding and marks it dirty. executeBindings clears the mask without writing to either
 * view, so the text and button are set by whoever holds the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class DialogAffiliationSuccessBinding extends ViewDataBinding {

  @NonNull
  public final TextView businessNameText;

  @NonNull
  public final MaterialButton actionButton;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.business_name_text, 1);
    sViewsWithIds.put(R.id.action_button, 2);
  }

  public long mDirtyFlags = -1L;

  public DialogAffiliationSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 fits the root in slot 0 and the two ids in slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private DialogAffiliationSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.businessNameText = (TextView) bindings[1];
    // The cast throws ClassCastException if the action_button view in the layout is not a
    // MaterialButton.
    this.actionButton = (MaterialButton) bindings[2];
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
