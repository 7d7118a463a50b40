package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for the request entry screen, with three included layouts: toolbar, no-internet
 * and error.
 */
public class RequestEntryBindingImpl extends RequestEntryBinding  {

    /**
     * 16 matches the bindings array length passed to k below.
     */
    public static final ViewDataBinding.c includedLayouts = new ViewDataBinding.c(
        16);
    static {
        // The included layouts take slots 3, 4 and 5. Each entry lists its names, slots and layout
        // resources in the same order.
        includedLayouts.a(0, 
            new String[] {"request_toolbar",}
            ,
            new int[] {3}
            ,
            new int[] {R.layout.request_toolbar});
        includedLayouts.a(1, 
            new String[] {"layout_no_internet",}
            ,
            new int[] {4}
            ,
            new int[] {R.layout.layout_no_internet});
        includedLayouts.a(2, 
            new String[] {"layout_some_error",}
            ,
            new int[] {5}
            ,
            new int[] {R.layout.layout_some_error});
    }
    /**
     * Plain views take slots 6 to 15, after the included layouts, so the array needs 15 + 1 = 16
     * entries.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_background_mocker, 6);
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

    public RequestEntryBindingImpl(f.m.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    // bindings holds the layout's views and included bindings at the indexes given above, the root view at 0
    private RequestEntryBindingImpl(f.m.c bindingComponent, View root, Object[] bindings) {
        // 3 matches the number of included layouts registered above.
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
        this.root.setTag(null);

        // Included bindings are read back from fields that super() has just set, so this must
        // follow the super call. A null slot is skipped.
        ViewDataBinding bindingInternet = this.noInternetLayout;
         if (bindingInternet != null)
        bindingInternet.m = this;

        affiliationLayout.setTag(null);

        ViewDataBinding bindingError = this.someErrorLayout;
         if (bindingError != null)
        bindingError.m = this;

        affiliationEndLayout.setTag(null);

        ViewDataBinding bindingToolbar = this.requestToolbar;
         if (bindingToolbar != null)
        bindingToolbar.m = this;

        // Here root is the constructor parameter, which shadows the field.
        root.setTag(R.id.dataBinding, this);
        // Called last so h() runs only after every link and tag above is in place.
        h();
    }

    @Override
    public void h() {
        synchronized (this) {
            // Replaces the all-ones initial value with 0x8. f() stays true until c() clears it.
            dirtyFlags = 0x8L;
        }
        // Each included binding is reset too, in the same order f() checks and c() visits them.
        requestToolbar.h();
        noInternetLayout.h();
        someErrorLayout.h();
        m();
    }

    @Override
    public boolean f() {
        // The own flag is checked under the lock. The included bindings are asked outside it, and
        // the first true result ends the search.
        synchronized (this) {
            if (dirtyFlags != 0)
            return true;
        }
        if (requestToolbar.f()) return true;
        if (noInternetLayout.f()) return true;
        if (someErrorLayout.f()) return true;
        return false;
    }


    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The own flag is cleared before the included bindings are visited.
        requestToolbar.d();
        noInternetLayout.d();
        someErrorLayout.d();
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;


}
