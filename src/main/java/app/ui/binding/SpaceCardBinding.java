/*
 * Binds the space list card to typed view references held by ListItemBinding. mapBindings fills a
 * five-slot array with the card root in slot 0 and the ids from viewIdIndex in slots 1 to 4, and
 * the private constructor casts them into the superclass fields. The dirty flag only tracks
 * pending rebinds, which executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.card.MaterialCardView;

public class SpaceCardBinding extends ListItemBinding  {

    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.parent_layout_business_selection_list, 1);
        viewIdIndex.put(R.id.root_space_name_list_tv, 2);
        viewIdIndex.put(R.id.space_name_list_tv, 3);
        viewIdIndex.put(R.id.iv_space_selection, 4);
    }
    // views
    public final MaterialCardView cardView;

    public SpaceCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }
    private SpaceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order: the image in slot 4 is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the card's plain tag; the binding itself is stored under the separate
        // R.id.dataBinding key on the next line.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, replacing the initial -1, and then calls requestRebind().
     */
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
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
