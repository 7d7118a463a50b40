/*
 * Binds the help contact layout. A static table gives four view ids their slots, and mapBindings
 * fills a five-slot array from the root view. The private constructor passes those views to
 * HelpBaseBinding. One dirty flag, guarded by this binding's lock, ties invalidateAll(),
 * executeBindings() and hasPendingBindings() together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public class HelpContactBinding extends HelpBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout, so the four
     * ids take slots 1 to 4.
     */
    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so it is nonzero even before the constructor's invalidateAll() runs; 0 means
     * nothing is pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_need_help, 1);
        viewsWithIds.put(R.id.tv_email_txt, 2);
        viewsWithIds.put(R.id.tv_email_id, 3);
        viewsWithIds.put(R.id.tv_help_web, 4);
    }

    public HelpContactBinding(DataBindingComponent bindingComponent, View view) {
        // The count 5 covers the root plus the four ids in viewsWithIds; null means the layout has
        // no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
                HelpContactBinding.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private HelpContactBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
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
        requestRebind();
    }
}
