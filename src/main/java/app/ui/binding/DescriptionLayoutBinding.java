/*
 * Concrete subclass of DescriptionLayout that looks up its views by id through mapBindings, hands
 * them to the parent constructor and keeps a dirty-flag mask. It has no variables, so
 * invalidateAll is the only method that sets a bit, and executeBindings only resets the mask to
 * zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class DescriptionLayoutBinding extends DescriptionLayout {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description_edit_text, 1);
    sViewsWithIds.put(R.id.description_error_text, 2);
  }

  public long mDirtyFlags = -1L;

  public DescriptionLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3: slot 0 for the root, and slots 1 and 2 for the ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private DescriptionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (View) bindings[2]
        , (TextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used here; hasPendingBindings reports true while it is set.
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
