/*
 * Binds one request list row. A static table gives seven view ids their slots, and mapBindings
 * fills an eight-slot array from the row view. The private constructor casts those slots into the
 * base binding's views, with slot 0, the root, as the last argument. One dirty flag, guarded by
 * this binding's lock, links invalidateAll(), executeBindings() and hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public class RequestItemBinding extends RequestItemBaseBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, so it is nonzero before the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_request_type_item, 1);
        viewsWithIds.put(R.id.tv_description, 2);
        viewsWithIds.put(R.id.tv_work_order_ref_number, 3);
        viewsWithIds.put(R.id.tv_work_order_status, 4);
        viewsWithIds.put(R.id.tv_requester_name, 5);
        viewsWithIds.put(R.id.tv_request_date, 6);
        viewsWithIds.put(R.id.imageView2, 7);
    }

    public RequestItemBinding(DataBindingComponent bindingComponent, View view) {
        // The count 8 is the root plus the seven ids in viewsWithIds; null means no included
        // layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                RequestItemBinding.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private RequestItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order is set by the base constructor, not by slot number: slot 7 goes first and
        // slot 0, the root, goes last.
        super(bindingComponent, view, 0,
                (ImageView) bindings[7],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0]);
        // Clears the plain tag on the root layout; the keyed tag set next is what links the view
        // to this binding.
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
        // Sets the flag before requestRebind(), so hasPendingBindings() reports true until
        // executeBindings() resets it to 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
