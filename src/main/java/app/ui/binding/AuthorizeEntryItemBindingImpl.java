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
 * Concrete binding for the authorized entry item layout.
 */
public class AuthorizeEntryItemBindingImpl extends AuthorizeEntryItemBinding  {

    /**
     * Slots 1 to 3 hold views and slot 0 the root, so mapBindings below gets a length of 4.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.authorize_entry_list_item, 1);
        viewIdMap.put(R.id.authorize_entry_list_address, 2);
        viewIdMap.put(R.id.iv_authorize_entry, 3);
    }

    public final ConstraintLayout root;

    public AuthorizeEntryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap, the root view at 0
    private AuthorizeEntryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (authorize_entry_list_address) goes to entryAddress and slot 1
        // (authorize_entry_list_item) to entryItem.
        super(bindingComponent, root, 0
                , (TextView) bindings[2],
        (TextView) bindings[1],
        (ImageView) bindings[3]);
        this.root = ((ConstraintLayout) bindings[0]);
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
