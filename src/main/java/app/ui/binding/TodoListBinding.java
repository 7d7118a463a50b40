package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public class TodoListBinding extends RefreshListBinding  {

    /**
     * The bindings array has 7 slots. Three layout_todo_item includes sit inside the view in slot
     * 1 and fill slots 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1,
            new String[]{"layout_todo_item", "layout_todo_item", "layout_todo_item"},
            new int[]{2, 3, 4},
            new int[]{R.layout.layout_todo_item, R.layout.layout_todo_item, R.layout.layout_todo_item});
    }
    /**
     * Slot 5 is the refresh layout, slot 6 the progress bar and slot 0 the root, which together with
     * the includes covers slots 0 to 6.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.pull_refresh_todo, 5);
        viewIdIndex.put(R.id.progress_todo, 6);
    }

    public TodoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndex));
    }
    private TodoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 3 comes before
        // slot 2. Check each cast when moving an include.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (app.ui.binding.TodoItemBinding) bindings[3]
            , (app.ui.binding.TodoItemBinding) bindings[2]
            , (app.ui.binding.TodoItemBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.layoutContent.setTag(null);
        this.emptyRoot.setTag(null);
        // Link each included item binding back to this binding
        ViewDataBinding secondTodoItem = this.todoGroupItemLayoutCommunity;
        if (secondTodoItem != null) {
            setContainedBinding(secondTodoItem);
        }
        ViewDataBinding firstTodoItem = this.todoGroupItemLayoutPerson;
        if (firstTodoItem != null) {
            setContainedBinding(firstTodoItem);
        }
        ViewDataBinding thirdTodoItem = this.todoGroupItemLayoutPost;
        if (thirdTodoItem != null) {
            setContainedBinding(thirdTodoItem);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8 here. The included items are reset by their own invalidateAll().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // All three items are called without a null check, so each include must be present in the
        // layout.
        todoGroupItemLayoutPerson.invalidateAll();
        todoGroupItemLayoutCommunity.invalidateAll();
        todoGroupItemLayoutPost.invalidateAll();
        requestRebind();
    }

    /**
     * This binding is checked first, then each item in order. The first dirty one returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (todoGroupItemLayoutPerson.hasPendingBindings()) {
            return true;
        }
        if (todoGroupItemLayoutCommunity.hasPendingBindings()) {
            return true;
        }
        if (todoGroupItemLayoutPost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's bits, then calls executePendingBindings() on each item in the same order as invalidateAll().
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        todoGroupItemLayoutPerson.executePendingBindings();
        todoGroupItemLayoutCommunity.executePendingBindings();
        todoGroupItemLayoutPost.executePendingBindings();
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
