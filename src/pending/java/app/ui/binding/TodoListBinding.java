package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public class TodoListBinding extends RefreshListBinding  {

    /**
     * The bindings array has 6 slots. Three layout_todo_item includes sit inside the view in slot
     * 1 and fill slots 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
            new String[]{"layout_todo_item", "layout_todo_item", "layout_todo_item"},
            new int[]{2, 3, 4},
            new int[]{R.layout.layout_todo_item, R.layout.layout_todo_item, R.layout.layout_todo_item});
    }
    /**
     * Slot 5 is the refresh layout and slot 0 is the root, which together with the includes covers
     * slots 0 to 5.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.pull_refresh_todo, 5);
    }

    public TodoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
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
            );
        this.todoItemsLayout.setTag(null);
        this.todoRootLayout.setTag(null);
        // Link each included item binding back to this binding
        ViewDataBinding secondTodoItem = this.secondTodoItem;
        if (secondTodoItem != null) {
            secondTodoItem.m = this;
        }
        ViewDataBinding firstTodoItem = this.firstTodoItem;
        if (firstTodoItem != null) {
            firstTodoItem.m = this;
        }
        ViewDataBinding thirdTodoItem = this.thirdTodoItem;
        if (thirdTodoItem != null) {
            thirdTodoItem.m = this;
        }
        root.setTag(R.id.dataBinding, this);
        h();
    }

    /**
     * Sets only bit 0x8 here. The included items are reset by their own h().
     */
    @Override
    public void h() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // All three items are called without a null check, so each include must be present in the
        // layout.
        firstTodoItem.h();
        secondTodoItem.h();
        thirdTodoItem.h();
        m();
    }

    /**
     * This binding is checked first, then each item in order. The first dirty one returns true.
     */
    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstTodoItem.f()) {
            return true;
        }
        if (secondTodoItem.f()) {
            return true;
        }
        if (thirdTodoItem.f()) {
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's bits, then calls d() on each item in the same order as h().
     */
    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        firstTodoItem.d();
        secondTodoItem.d();
        thirdTodoItem.d();
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
