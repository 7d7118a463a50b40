/*
 * Binds the scanning screen, which declares no data variables but embeds a check-in status
 * binding, a no-internet binding and an error binding. The constructor maps seventeen slots,
 * passes every one of them to ScannerBinding in its fixed order, registers the three includes as
 * children and clears the tags on slots 0 to 3. invalidateAll, hasPendingBindings and
 * executeBindings deal with this binding's own flag and then with each of the three children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public class ScannerScreenBinding extends ScannerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndices;

    static {
        // The includes sit inside slots 1, 2 and 3 and fill slots 4, 5 and 6; no include is
        // declared for slot 0. Slots 7 to 16 come from viewIndices, making seventeen slots in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[]{"layout_status_check_in"}, new int[]{4}, new int[]{R.layout.layout_status_check_in});
        includedLayouts.setIncludes(2, new String[]{"layout_no_internet"}, new int[]{5}, new int[]{R.layout.layout_no_internet});
        includedLayouts.setIncludes(3, new String[]{"layout_some_error"}, new int[]{6}, new int[]{R.layout.layout_some_error});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.status_background_mocker, 7);
        viewIndices.put(R.id.scanner_view, 8);
        viewIndices.put(R.id.tv_scanning_for, 9);
        viewIndices.put(R.id.tv_scanner_message, 10);
        viewIndices.put(R.id.scanner_container, 11);
        viewIndices.put(R.id.tv_close, 12);
        viewIndices.put(R.id.tv_close_btn, 13);
        viewIndices.put(R.id.progress_view, 14);
        viewIndices.put(R.id.progressBar, 15);
        viewIndices.put(R.id.progress_message, 16);
    }

    public long dirtyFlags = -1L;

    public ScannerScreenBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIndices));
    }

    private ScannerScreenBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Every slot from 0 to 16 is used exactly once in this call. The casts only check types at
        // run time, so a slot handed to another parameter of the same type binds the wrong view
        // without any error.
        super(bindingComponent, root, 3
                , (StatusCheckInLayout) bindings[4]
                , (NoInternetBinding) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[0]
                , (ProgressBar) bindings[15]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[14]
                , (PreviewView) bindings[11]
                , (ConstraintLayout) bindings[8]
                , (SomeErrorBinding) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
        );

        setContainedBinding(this.statusCheckInLayout);
        setContainedBinding(this.noInternetLayout);
        // Clearing the tags on slots 0 to 3 removes the markers that mapBindings matched on.
        this.scannerHeader.setTag(null);
        this.screenLayout.setTag(null);
        setContainedBinding(this.someErrorLayout);
        this.progressLayout.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding pending. No code here reads the 0x8 bit on its
            // own.
            dirtyFlags = 0x8L;
        }
        statusCheckInLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        someErrorLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The checks stop at the first pending child, in the same order the children are
        // invalidated and bound.
        if (statusCheckInLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (someErrorLayout.hasPendingBindings()) {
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

        // The children are executed on every pass, even when this binding had nothing pending.
        this.statusCheckInLayout.executePendingBindings();
        this.noInternetLayout.executePendingBindings();
        this.someErrorLayout.executePendingBindings();
    }
}
