package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

/**
 * Binds one user row. It has no included layouts, so executeBindings(), hasPendingBindings() and invalidateAll() deal only with this
 * binding's own flag.
 */
public class UserItemBinding extends NewUserItemBinding {

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_user_name, 1);
        viewsWithIds.put(R.id.iv_accept, 2);
        viewsWithIds.put(R.id.iv_decline, 3);
        viewsWithIds.put(R.id.tv_user_email, 4);
        viewsWithIds.put(R.id.tv_user_phone, 5);
        viewsWithIds.put(R.id.divider, 6);
    }

    public UserItemBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is one more than the highest slot read, bindings[6]. The null is passed because this
        // layout has no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                UserItemBinding.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private UserItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order.
        super(bindingComponent, view, 0,
                (View) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves a nonzero flag, so hasPendingBindings() reports pending changes right after construction.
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
