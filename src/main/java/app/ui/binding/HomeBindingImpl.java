package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;

/**
 * Concrete binding for the home layout.
 */
public class HomeBindingImpl extends HomeBinding  {

    /**
     * Two views sit in slots 1 and 2, with the root at 0, so mapBindings below gets a length of 3.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.home_recycler_view, 1);
        viewIdMap.put(R.id.progress_circular, 2);
    }

    public final LinearLayout root;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap, the root view at 0
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1],
        (ProgressBar) bindings[2]);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        // Here root is the constructor parameter, which shadows the field.
        root.setTag(R.id.dataBinding, this);
        // Called last so invalidateAll() runs only after the fields and tags above are set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with 0x1. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;


}
