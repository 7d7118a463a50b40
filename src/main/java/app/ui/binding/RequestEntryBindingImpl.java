/*
 * Builds the request screen binding from an inflated view tree. mapBindings fills a 16-slot array,
 * using includedLayouts for the three included layouts and viewIdMap for views found by id. The
 * private constructor casts the slots into the base class fields, links the toolbar, no-internet
 * and error bindings to this one as their container, and clears the tags on the include parents.
 * It then tags the root and calls invalidateAll(). invalidateAll, hasPendingBindings and
 * executeBindings each cover those three included bindings as well as this class's own dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class RequestEntryBindingImpl extends RequestEntryBinding  {

    /**
     * 16 matches the bindings array length passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(
        16);
    static {
        // The root, slot 0, holds the request_toolbar include, which mapBindings places in slot 3.
        includedLayouts.setIncludes(0, 
            new String[] {"request_toolbar",}
            ,
            new int[] {3}
            ,
            new int[] {R.layout.request_toolbar});
        // Slot 1, cast below to LinearLayout for noInternetContainer, holds layout_no_internet in
        // slot 4.
        includedLayouts.setIncludes(1, 
            new String[] {"layout_no_internet",}
            ,
            new int[] {4}
            ,
            new int[] {R.layout.layout_no_internet});
        // Slot 2, cast below for someErrorContainer, holds layout_some_error in slot 5.
        includedLayouts.setIncludes(2, 
            new String[] {"layout_some_error",}
            ,
            new int[] {5}
            ,
            new int[] {R.layout.layout_some_error});
    }
    /**
     * Ten views found by id fill slots 6 to 15; with slots 0 to 2 for the include parents and 3 to
     * 5 for the includes, that gives 3 + 3 + 10 = 16 slots.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_background_mocker, 6);
        // Slot 7 is cast to ScrollView and stored as scrollContainer.
        viewIdMap.put(R.id.layout_affiliation, 7);
        viewIdMap.put(R.id.title_affiliation_start, 8);
        viewIdMap.put(R.id.tv_affiliation_name, 9);
        viewIdMap.put(R.id.tv_title_affiliation_end, 10);
        viewIdMap.put(R.id.radioGroup, 11);
        viewIdMap.put(R.id.progress_bar, 12);
        viewIdMap.put(R.id.btn_request_entry, 13);
        viewIdMap.put(R.id.submit_progress, 14);
        viewIdMap.put(R.id.btn_cancel, 15);
    }

    public final LinearLayout root;

    public RequestEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 must match the IncludedLayouts size and stay one above the highest slot, 15; adding a
        // view means raising both.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    // bindings holds the layout's views and included bindings at the indexes given above, the root view at 0
    private RequestEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count given to ViewDataBinding, equal to the number of included
        // bindings handled below; the casts follow the base constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[15],
        (MaterialButton) bindings[13],
        (ScrollView) bindings[7],
        (NoInternetBinding) bindings[4],
        (LinearLayout) bindings[1],
        (ProgressBar) bindings[12],
        (RadioGroup) bindings[11],
        (SomeErrorBinding) bindings[5],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[6],
        (ProgressBar) bindings[14],
        (TextView) bindings[8],
        (ToolbarBinding) bindings[3],
        (TextView) bindings[9],
        (TextView) bindings[10]);
        this.root = ((LinearLayout) bindings[0]);
        // Slots 0 to 2 are the include parents and are absent from viewIdMap; their tags are
        // cleared here and below once mapBindings has filled the array.
        this.root.setTag(null);

        // setContainedBinding links each included binding to this one as its container; the null
        // check skips any slot that mapBindings left empty.
        ViewDataBinding bindingInternet = this.noInternetLayout;
         if (bindingInternet != null)
        setContainedBinding(bindingInternet);

        noInternetContainer.setTag(null);

        ViewDataBinding bindingError = this.someErrorLayout;
         if (bindingError != null)
        setContainedBinding(bindingError);

        someErrorContainer.setTag(null);

        ViewDataBinding bindingToolbar = this.requestToolbar;
         if (bindingToolbar != null)
        setContainedBinding(bindingToolbar);

        // Stores this binding on the root under R.id.dataBinding, the key the library reads to
        // find a view's binding.
        root.setTag(R.id.dataBinding, this);
        // Called last so invalidateAll() runs only after every link and tag above is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with 0x8. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x8L;
        }
        // Each included binding is reset too, in the same order hasPendingBindings() checks and executeBindings() visits them.
        requestToolbar.invalidateAll();
        noInternetLayout.invalidateAll();
        someErrorLayout.invalidateAll();
        // Called after the three children are reset, so the scheduled pass sees every flag set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This class's flag is read under the lock; the included bindings are asked outside it
            // in toolbar, no-internet, error order, and the first one with pending work returns
            // true.
            if (dirtyFlags != 0)
            return true;
        }
        if (requestToolbar.hasPendingBindings()) return true;
        if (noInternetLayout.hasPendingBindings()) return true;
        if (someErrorLayout.hasPendingBindings()) return true;
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the included bindings run, so an invalidateAll() that arrives during
            // those calls sets the flag again for the next pass.
            this.dirtyFlags = 0;
        }
        requestToolbar.executePendingBindings();
        noInternetLayout.executePendingBindings();
        someErrorLayout.executePendingBindings();
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;


}
