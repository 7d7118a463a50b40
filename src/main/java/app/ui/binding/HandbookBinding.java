/*
 * Binds a screen that embeds a toolbar binding and a no-internet binding and exposes a progress
 * bar, a scroll view and an expandable list, with no data variables. The constructor maps seven
 * slots, passes six of them to HandbookBase, registers the two included bindings as children and
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each deal with
 * this binding's own flag first and then forward to both children. As a result, refreshing the
 * parent also refreshes the toolbar and the no-internet view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public class HandbookBinding extends HandbookBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndices;

    static {
        // Slot 0 holds the request_toolbar include, which fills slot 2, and slot 1 holds the
        // no-internet include, which fills slot 3. Slots 4 to 6 come from viewIndices, giving
        // seven slots in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"request_toolbar"}, new int[]{2}, new int[]{R.layout.request_toolbar});
        includedLayouts.setIncludes(1, new String[]{"layout_no_internet"}, new int[]{3}, new int[]{R.layout.layout_no_internet});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.progress_circular, 4);
        viewIndices.put(R.id.scroll_view, 5);
        viewIndices.put(R.id.list_handbook, 6);
    }

    // Views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public HandbookBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndices));
    }

    private HandbookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ExpandableListView) bindings[6]
                , (NoInternetBinding) bindings[3]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[4]
                , (ScrollView) bindings[5]
                , (ToolbarBinding) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering each include as contained routes its own rebind requests through this
        // binding.
        setContainedBinding(this.noInternetLayout);
        this.errorView.setTag(null);
        setContainedBinding(this.requestToolbarLayout);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending. No code here tests single bits, so 0x4 only
            // marks the whole layout dirty.
            dirtyFlags = 0x4L;
        }
        requestToolbarLayout.invalidateAll();
        noInternetLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (requestToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending work in both includes right away, toolbar first and then no-internet,
        // inside this binding's own pass.
        requestToolbarLayout.executePendingBindings();
        noInternetLayout.executePendingBindings();
    }
}
