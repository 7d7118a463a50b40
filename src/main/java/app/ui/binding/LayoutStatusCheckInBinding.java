/*
 * Binds a check-in status layout, an image view and four text views, to the StatusCheckInLayout
 * parent in slot order 1 to 5. mapBindings is sized 6 so slot 0 can take the root, which is
 * untagged but not passed on. Construction ends by marking the binding dirty, and executeBindings
 * clears the mark without writing to any view.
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

public class LayoutStatusCheckInBinding extends StatusCheckInLayout {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.pass_name, 2);
    sViewsWithIds.put(R.id.invite_enter, 3);
    sViewsWithIds.put(R.id.invite_pass, 4);
    sViewsWithIds.put(R.id.company_name, 5);
  }

  public long mDirtyFlags = -1L;

  public LayoutStatusCheckInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five mapped ids plus the root make 6; each slot in sViewsWithIds must stay below this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private LayoutStatusCheckInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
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
