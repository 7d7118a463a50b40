/*
 * Binds a toolbar layout to the ToolbarBinding fields. mapBindings walks the inflated tree once
 * and puts each view whose id is in sViewsWithIds at the index paired with it. The private
 * constructor then casts those entries into the parent's slots. There are no bound variables, so
 * the bind cycle only moves mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings is true only in between.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class RequestToolbarBinding extends ToolbarBinding {

  /**
   * Index 0 is kept for the root view, so the ids take 1 to 11, and the array size of 12 passed
   * below must be one more than the highest index.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo_image, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.menu_button, 3);
    sViewsWithIds.put(R.id.search_button, 4);
    sViewsWithIds.put(R.id.avatar_image, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.action_button, 7);
    sViewsWithIds.put(R.id.close_button, 8);
    sViewsWithIds.put(R.id.create_button, 9);
    sViewsWithIds.put(R.id.request_bell_action, 10);
    sViewsWithIds.put(R.id.progress_bck, 11);
  }

  public long mDirtyFlags = -1L;

  public RequestToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private RequestToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another type under one of these ids throws ClassCastException here. Four of the
    // parent's view slots receive null, because this layout maps nothing for them.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageButton) bindings[2]
        , (AppCompatImageButton) bindings[3]
        , (AppCompatImageButton) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[6]
        , null
        , null
        , null
        , null
        , (RelativeLayout) bindings[0]
        , (AppCompatImageButton) bindings[7]
        , (AppCompatImageButton) bindings[8]
        , (AppCompatImageButton) bindings[9]
        , (AppCompatImageButton) bindings[10]
        , (ProgressBar) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    // The root's tag now points to this binding, so DataBindingUtil.getBinding on the root returns
    // it.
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
