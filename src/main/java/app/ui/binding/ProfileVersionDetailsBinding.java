/*
 * Binds a two-text layout, a version label and its value, onto VersionDetailsBinding. The
 * constructor maps both views by id in one pass, tags the root with this binding and calls
 * invalidateAll. Executebindings only resets the dirty flag because nothing is bound from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class ProfileVersionDetailsBinding extends VersionDetailsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.version_label, 1);
    sViewsWithIds.put(R.id.version_value, 2);
  }

  public long mDirtyFlags = -1L;

  public ProfileVersionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, version_label at 1 and version_value at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ProfileVersionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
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

  /**
   * Reached through the rebind that invalidateAll requests; with no expressions, setting the flag
   * to 0 is its whole job and makes hasPendingBindings return false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
