package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class LayoutTodoItemBinding extends TodoItemBinding {

  /**
   * Its slot numbers fix the position of each view in the super call. For example, btn_action at
   * 11 arrives as the MaterialButton argument, and progress_bar at 12 arrives last.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.iv_group_icon, 2);
    sViewsWithIds.put(R.id.tv_group_title, 3);
    sViewsWithIds.put(R.id.tv_request_count, 4);
    sViewsWithIds.put(R.id.iv_indicator, 5);
    sViewsWithIds.put(R.id.todo_layout, 6);
    sViewsWithIds.put(R.id.tv_subtitle, 7);
    sViewsWithIds.put(R.id.rv_todo_list, 8);
    sViewsWithIds.put(R.id.tv_empty, 9);
    sViewsWithIds.put(R.id.tv_view_more, 10);
    sViewsWithIds.put(R.id.btn_action, 11);
    sViewsWithIds.put(R.id.progress_bar, 12);
  }

  public long mDirtyFlags = -1L;

  public LayoutTodoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The twelve mapped ids plus the root make 13, one more than the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private LayoutTodoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is passed first as a LinearLayout, so the layout's root element must be one.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (MaterialButton) bindings[11]
        , (ProgressBar) bindings[12]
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
