/*
 * Fills PreviewBinding's views for an image preview layout: a close button, a trash button and a
 * zoom image. The private constructor receives the mapped array and passes slots 1 to 3 to the
 * parent in that order. It then tags the root and requests a first rebind, which only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class ImagePreviewBinding extends PreviewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot order here must match the casts below: close_button is 1, trash is 2 and zoom_image is
    // 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.trash, 2);
    sViewsWithIds.put(R.id.zoom_image, 3);
  }

  public long mDirtyFlags = -1L;

  public ImagePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[1]
        , (AppCompatImageButton) bindings[2]
        , (ImageView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 until the scheduled pass runs executeBindings.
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
