package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

/**
 * Binds the request detail screen, which includes the toolbar, no-internet and error layouts.
 * Those three are bindings of their own, and executeBindings(), hasPendingBindings() and invalidateAll() pass each call on to them after
 * handling this binding's own flag.
 */
public class RequestDetailBinding extends RequestDetailBaseBinding {

    /**
     * Sized 26, like the slot array. Its entries put the toolbar, no-internet and error layouts in
     * slots 3, 4 and 5, which are the slots the constructor casts to ToolbarBinding,
     * NoInternetBinding and SomeErrorBinding, so the two must change together.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(26);

    /**
     * Maps view ids to slots 6 to 25. Each id needs its own slot, because put() with a repeated
     * key keeps only the last value.
     */
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout containerLayout;
    /**
     * The invalidateAll() call at the end of construction replaces this start value before the binding is
     * used.
     */
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"request_toolbar"}, new int[]{3}, new int[]{R.layout.request_toolbar});
        includes.setIncludes(1, new String[]{"layout_no_internet"}, new int[]{4}, new int[]{R.layout.layout_no_internet});
        includes.setIncludes(2, new String[]{"layout_some_error"}, new int[]{5}, new int[]{R.layout.layout_some_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status_background_mocker, 6);
        viewsWithIds.put(R.id.base_parent_layout, 7);
        viewsWithIds.put(R.id.img_requester_status, 8);
        viewsWithIds.put(R.id.v_status, 9);
        viewsWithIds.put(R.id.tv_status, 10);
        viewsWithIds.put(R.id.tv_req_detail_title, 11);
        viewsWithIds.put(R.id.tv_req_detail_ref_number, 12);
        viewsWithIds.put(R.id.tv_req_detail_name, 13);
        viewsWithIds.put(R.id.tv_req_detail_date_time, 14);
        viewsWithIds.put(R.id.relativeLayout, 15);
        viewsWithIds.put(R.id.img_location, 16);
        viewsWithIds.put(R.id.tv_req_detail_address, 17);
        viewsWithIds.put(R.id.tv_lbl_detail, 18);
        viewsWithIds.put(R.id.tv_req_detail_desc, 19);
        viewsWithIds.put(R.id.tv_lbl_complete_by, 20);
        viewsWithIds.put(R.id.tv_requester_name, 21);
        viewsWithIds.put(R.id.tv_req_status_date, 22);
        viewsWithIds.put(R.id.tv_lbl_history, 23);
        viewsWithIds.put(R.id.v_wo_history, 24);
        viewsWithIds.put(R.id.progress_circular, 25);
    }

    public RequestDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The constructor reads up to bindings[25], so the slot array needs at least 26 entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26,
                RequestDetailBinding.includes, RequestDetailBinding.viewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding.
    private RequestDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 equals the number of included layouts. Arguments follow the base constructor's
        // parameter order, not slot order, so a view whose type changes in the layout makes its
        // cast here throw ClassCastException.
        super(bindingComponent, view, 3,
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[16],
                (ImageView) bindings[8],
                (NoInternetBinding) bindings[4],
                (LinearLayout) bindings[1],
                (ProgressBar) bindings[25],
                (RelativeLayout) bindings[15],
                (SomeErrorBinding) bindings[5],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[6],
                (ToolbarBinding) bindings[3],
                (TextView) bindings[20],
                (TextView) bindings[18],
                (TextView) bindings[23],
                (TextView) bindings[17],
                (TextView) bindings[14],
                (TextView) bindings[19],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[22],
                (TextView) bindings[21],
                (TextView) bindings[10],
                (RelativeLayout) bindings[9],
                (LinearLayout) bindings[24]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Included bindings point back to this binding as their container.
        ViewDataBinding noInternet = this.noInternetLayout;
        if (noInternet != null) {
            setContainedBinding(noInternet);
        }
        this.statusBackground.setTag(null);
        ViewDataBinding someError = this.someErrorLayout;
        if (someError != null) {
            setContainedBinding(someError);
        }
        this.workOrderHistory.setTag(null);
        ViewDataBinding toolbar = this.toolbarLayout;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // Stores this binding on the root view under the R.id.dataBinding key, so code holding
        // only the view can get back to it.
        view.setTag(R.id.dataBinding, this);
        // Runs last, because it reaches the included bindings, which are linked to this binding
        // just above.
        invalidateAll();
    }

    /**
     * Only this binding's flag is reset under the lock. The included bindings are called after the
     * lock is released.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.toolbarLayout.executePendingBindings();
        this.noInternetLayout.executePendingBindings();
        this.someErrorLayout.executePendingBindings();
    }

    /**
     * Returns true while this binding's flag is nonzero or when any included binding's hasPendingBindings() returns
     * true. Checks run in toolbar, no-internet, error order and stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the flag, so this binding's monitor is not held while the included
        // bindings run.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (this.someErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a nonzero flag, passes invalidateAll() on to all three included bindings, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.toolbarLayout.invalidateAll();
        this.noInternetLayout.invalidateAll();
        this.someErrorLayout.invalidateAll();
        requestRebind();
    }
}
