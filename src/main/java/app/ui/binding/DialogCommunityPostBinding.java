/*
 * Concrete subclass of DeclineCommunityPostBinding that resolves six ids into array slots 1 to 6
 * and passes them to the parent constructor, where the alias fields are also filled. It tracks a
 * dirty mask: invalidateAll sets 0x1, hasPendingBindings tests for non-zero and executeBindings
 * clears it. There is no variable and no setter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class DialogCommunityPostBinding extends DeclineCommunityPostBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_decline_title, 1);
    sViewsWithIds.put(R.id.tv_decline_hint, 2);
    sViewsWithIds.put(R.id.et_decline_reason, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.btn_submit, 6);
  }

  public long mDirtyFlags = -1L;

  public DialogCommunityPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 7 is one more than the six ids, because slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DialogCommunityPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the parent's parameters: title, hint, reason, progress bar,
    // cancel, submit.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (EditText) bindings[3]
        , (ProgressBar) bindings[4]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[6]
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
