/*
 * Binds one time-slot row with no data variables. The constructor maps four slots, passes the
 * constraint layout, the button and the text (slots 1 to 3) to TimeSelectionBinding, keeps slot 0
 * as the card root and marks itself dirty. A rebind only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class TimeSelectionItemBinding extends TimeSelectionBinding {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        // This is the same id the business selection row uses. mapBindings resolves it within the
        // tree under this binding's root only.
        viewIndices.put(R.id.parent_layout_business_selection_list, 1);
        viewIndices.put(R.id.time_selection_list_tv, 2);
        viewIndices.put(R.id.reserve_btn, 3);
    }

    // Views
    public final MaterialCardView rootCard;

    /**
     * Starts as all ones. The initializer runs right after super returns, so the invalidateAll at
     * the end of the constructor leaves it at 0x1.
     */
    public long dirtyFlags = -1L;

    public TimeSelectionItemBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    private TimeSelectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]);

        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
