/*
 * Binds a card row that holds a constraint layout and one text view, and declares no data
 * variables. The constructor maps the inflated tree into three slots, hands slots 2 and 1 to the
 * parent binding, keeps slot 0 as the card root and marks itself dirty. A rebind only clears the
 * dirty flag, because there are no values to push into the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.angussystems.connect100peachtree.R;

public class BusinessSelectionBinding extends LocationSelectionListRowBinding {
    /**
     * Maps view ids to binding slots for mapBindings. Slot 0 is taken by the root card, so the
     * array passed on needs three entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout_business_selection_list, 1);
        sViewsWithIds.put(R.id.location_name_list_tv, 2);
    }
    // views
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public BusinessSelectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BusinessSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers, including mDirtyFlags set to all ones, run right after super
        // returns. This call then leaves the flags at 0x1 before the first pass.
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
