/*
 * Binds a layout with an action button and a recycler view onto the ButtonRecyclerBinding fields.
 * The constructor maps the views once, tags the root with this binding and marks it dirty. The
 * layout binds no expressions, so executeBindings only clears the flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class MinorRecyclerviewLayoutBinding extends ButtonRecyclerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public long mDirtyFlags = -1L;

  public MinorRecyclerviewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 plus the two ids listed above; the null means there are no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private MinorRecyclerviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , null
        , (RecyclerView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Tagging the root lets later binding lookups on this view return this instance instead of
    // mapping it again.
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
