/*
 * Binds a status-history row made of two bullet views and two text views inside a relative-layout
 * root, with no data variables. The constructor maps five slots, passes slots 1 to 4 to
 * HistoryStatusBase, keeps slot 0 as the root and marks itself dirty. A rebind only clears the
 * flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.angussystems.connect100peachtree.R;

public class HistoryStatusBinding extends HistoryStatusBase {
    /**
     * Slots 1 to 4 come from these ids and slot 0 is the root, so mapBindings is asked for five
     * slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_status_bullet, 1);
        sViewsWithIds.put(R.id.iv_status_bullet2, 2);
        sViewsWithIds.put(R.id.tv_history_status_type, 3);
        sViewsWithIds.put(R.id.tv_history_status_date, 4);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public HistoryStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HistoryStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in as 1, 2, 4, 3 because the base constructor's parameter order is
        // positional. Keep that order when editing the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit. hasPendingBindings treats
                // any non-zero value as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
