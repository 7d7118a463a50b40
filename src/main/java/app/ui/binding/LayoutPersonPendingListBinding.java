/*
 * Binds a list row with two image buttons and four text views, title, subtitle, detail and footer,
 * and passes them with the root to the ImageButtonsBinding parent. The root from slot 0 comes
 * first as a ConstraintLayout, then slots 1 to 6 in order. mapBindings is sized 7 for the six ids
 * plus the root. The dirty flag is set to 1 at the end of construction and cleared to 0 by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class LayoutPersonPendingListBinding extends ImageButtonsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_image_button, 1);
    sViewsWithIds.put(R.id.right_image_button, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
    sViewsWithIds.put(R.id.detail_text, 5);
    sViewsWithIds.put(R.id.footer_text, 6);
  }

  public long mDirtyFlags = -1L;

  public LayoutPersonPendingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LayoutPersonPendingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is both passed to the parent and later untagged, so the layout root must be a
    // ConstraintLayout for this cast to succeed.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageButton) bindings[1]
        , (AppCompatImageButton) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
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
