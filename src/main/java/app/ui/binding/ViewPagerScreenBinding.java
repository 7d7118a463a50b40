/*
 * Binds a screen with a tab indicator over a ViewPager2. A static table gives four view ids their
 * slots, and mapBindings fills a five-slot array from the root view. The private constructor casts
 * those slots into TabPagerBinding's views. One dirty flag, guarded by this binding's lock, links
 * invalidateAll(), executeBindings() and hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.tabs.TabLayout;

public class ViewPagerScreenBinding extends TabPagerBinding {

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so it is nonzero before the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 1);
        viewsWithIds.put(R.id.page_indicator, 2);
        viewsWithIds.put(R.id.progress_circular, 3);
        viewsWithIds.put(R.id.tv_close, 4);
    }

    public ViewPagerScreenBinding(DataBindingComponent bindingComponent, View view) {
        // The count 5 is the root plus the four ids in viewsWithIds; null means no included
        // layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
                ViewPagerScreenBinding.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private ViewPagerScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow viewsWithIds: 2 is the tab indicator, 3 the progress bar, 4 the close
        // text and 1 the pager. The base constructor also copies the progress bar and pager into
        // their alias fields.
        super(bindingComponent, view, 0,
                (TabLayout) bindings[2],
                (ProgressBar) bindings[3],
                (TextView) bindings[4],
                (ViewPager2) bindings[1]);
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
        // The flag is read under the same lock that invalidateAll() and executeBindings() use to
        // write it, so a write made on another thread is seen here.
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
        // The flag is set before requestRebind(), so any check made before the rebind reports
        // pending work.
        requestRebind();
    }

}
