/*
 * Binds the location selection layout. A static table gives five view ids their slots, and
 * mapBindings fills a six-slot array from the root view. The private constructor casts those slots
 * into the base binding's views. A single dirty flag, read and written under this binding's lock,
 * records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class LocationSelectionBaseBindingImpl extends LocationSelectionBaseBinding {

    /**
     * Slot numbers here must match the indexes cast in the private constructor, or a view lands in
     * a field of the wrong type.
     */
    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so it is nonzero even before the constructor's invalidateAll() replaces it
     * with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_location_text, 1);
        viewsWithIds.put(R.id.tv_location_no_result, 2);
        viewsWithIds.put(R.id.progress_circular_latest, 3);
        viewsWithIds.put(R.id.rv_location_selection, 4);
        viewsWithIds.put(R.id.location_cancel_btn, 5);
    }

    public LocationSelectionBaseBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 6 is the root plus the five mapped ids; null means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
                LocationSelectionBaseBindingImpl.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private LocationSelectionBaseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the slots in viewsWithIds: 5 is the cancel button, 3 the progress bar,
        // 4 the list, 2 the no-result text and 1 the location text. A layout whose views have
        // other types fails here with a ClassCastException.
        super(bindingComponent, view, 0,
                (MaterialButton) bindings[5],
                (ProgressBar) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves a nonzero flag, so hasPendingBindings() returns true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set under the lock before requestRebind(), so when the rebind runs,
        // hasPendingBindings() already reports true.
        requestRebind();
    }
}
