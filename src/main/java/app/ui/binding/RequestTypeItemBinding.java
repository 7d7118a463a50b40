package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one request type item. Views reach RequestTypeItemBindingBase by position, the
 * MaterialCardView from slot 0 first.
 */
public class RequestTypeItemBinding extends RequestTypeItemBindingBase  {

    /**
     * Three views in slots 1 to 3 plus the root at 0, so mapBindings below gets a length of 4.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vReqItem, 1);
        viewIdMap.put(R.id.iv_request_type_item, 2);
        viewIdMap.put(R.id.tv_request_type_item, 3);
    }

    public RequestTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap, the root view at 0
    private RequestTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (ConstraintLayout) bindings[1]);
        requestTypeCard.setTag(null);
        // This class has no root field, so root is always the constructor parameter here.
        root.setTag(R.id.dataBinding, this);
        // Called last so invalidateAll() runs only after the tags above are set.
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
