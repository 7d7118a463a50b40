package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;

/**
 * Binds the minor selection screen, which includes the toolbar, no-internet and error layouts.
 * executeBindings(), hasPendingBindings() and invalidateAll() pass each call on to all three after handling this binding's own flag.
 */
public class MinorSelectionBinding extends RecyclerSelectionBinding {

    /**
     * Sized 10, like the slot array. Its entries put the toolbar, no-internet and error layouts in
     * slots 3, 4 and 5, which are the slots the constructor casts to ToolbarBinding,
     * NoInternetBinding and SomeErrorBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);

    /**
     * Maps ids to slots 6 to 9. Each id needs its own slot, because put() with a repeated key
     * keeps only the last value.
     */
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"request_toolbar"}, new int[]{3}, new int[]{R.layout.request_toolbar});
        includes.setIncludes(1, new String[]{"layout_no_internet"}, new int[]{4}, new int[]{R.layout.layout_no_internet});
        includes.setIncludes(2, new String[]{"layout_some_error"}, new int[]{5}, new int[]{R.layout.layout_some_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_minor, 6);
        viewsWithIds.put(R.id.tv_headline, 7);
        viewsWithIds.put(R.id.rv_select_minor, 8);
        viewsWithIds.put(R.id.progress_circular, 9);
    }

    public MinorSelectionBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is one more than the highest slot read, bindings[9].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                MinorSelectionBinding.includes, MinorSelectionBinding.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private MinorSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 equals the number of included layouts. Slot 6, the v_minor view, goes to the base
        // as its last argument.
        super(bindingComponent, view, 3,
                (NoInternetBinding) bindings[4],
                (LinearLayout) bindings[1],
                (ProgressBar) bindings[9],
                (RecyclerView) bindings[8],
                (SomeErrorBinding) bindings[5],
                (LinearLayout) bindings[2],
                (ToolbarBinding) bindings[3],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Included bindings point back to this binding as their container.
        ViewDataBinding noInternet = this.noInternetLayout;
        if (noInternet != null) {
            setContainedBinding(noInternet);
        }
        this.minorLayout.setTag(null);
        ViewDataBinding someError = this.someErrorLayout;
        if (someError != null) {
            setContainedBinding(someError);
        }
        this.sideLayout.setTag(null);
        ViewDataBinding toolbar = this.toolbarLayout;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // Stores this binding on the root view under the R.id.dataBinding key.
        view.setTag(R.id.dataBinding, this);
        // Runs last, because it reaches the included bindings, which are linked to this binding
        // above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only this binding's flag is reset under the lock. The included bindings are called after
        // it is released.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.toolbarLayout.executePendingBindings();
        this.noInternetLayout.executePendingBindings();
        this.someErrorLayout.executePendingBindings();
    }

    /**
     * Returns true while this binding's flag is nonzero or when any included binding's hasPendingBindings() does.
     * Checks run in toolbar, no-internet, error order and stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (this.someErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets a nonzero flag, then passes invalidateAll() on to all three included bindings before requestRebind().
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.toolbarLayout.invalidateAll();
        this.noInternetLayout.invalidateAll();
        this.someErrorLayout.invalidateAll();
        requestRebind();
    }

}
