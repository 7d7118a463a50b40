/*
 * Binds the profile user detail layout onto UserDetailBinding, finding its seven views by id in
 * one pass. Construction maps the views, clears the root view's plain tag, tags the root with this
 * binding and marks it dirty. Executebindings only resets the dirty flag, since no values are
 * bound from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class ProfileUserDetailBinding extends UserDetailBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_placeholder, 1);
    sViewsWithIds.put(R.id.initials_text, 2);
    sViewsWithIds.put(R.id.avatar_image, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.name_text, 5);
    sViewsWithIds.put(R.id.address_text, 6);
    sViewsWithIds.put(R.id.badge_view, 7);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 1 and
   * executeBindings with 0, the value hasPendingBindings tests for.
   */
  public long mDirtyFlags = -1L;

  public ProfileUserDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids mapped to 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ProfileUserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in slot order, 1 through 7, matching the ids above: avatar_placeholder first,
    // badge_view last.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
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
