/*
 * Binds the home screen into HomeActivityBinding. A header, a title row, the app icon, an action
 * button, a bottom container and a plus button are found by id. The content_home layout becomes a
 * child binding named navigation, and each invalidation, pending check and rebind of this binding
 * also reaches it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class ActivityHomeBinding extends HomeActivityBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots are used: the root at 0, the content_home include at 1, then the six id-mapped
    // views at 2 to 7.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"content_home"},
        new int[] {1},
        new int[] {R.layout.content_home});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.title_layout, 3);
    sViewsWithIds.put(R.id.app_icon, 4);
    sViewsWithIds.put(R.id.action_button, 5);
    sViewsWithIds.put(R.id.bottom_container, 6);
    sViewsWithIds.put(R.id.plus_button, 7);
  }

  public long mDirtyFlags = -1L;

  public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included content binding is passed last even though it sits at bindings[1], because the
    // order follows the superclass constructor.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (AppCompatImageButton) bindings[4]
        , (AppCompatImageButton) bindings[5]
        , (LinearLayout) bindings[6]
        , (AppCompatImageButton) bindings[7]
        , (ContentHomeBinding) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    // Registers this binding as navigation's container, so a rebind the child asks for is routed
    // through this one.
    setContainedBinding(this.navigation);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    navigation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work while the child still has any, even after this binding's own flags are
    // clear.
    if (navigation.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(navigation);
  }
}
