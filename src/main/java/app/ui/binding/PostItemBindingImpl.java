package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete binding for the post item layout. The ConstraintLayout in slot 0 becomes postRoot.
 */
public class PostItemBindingImpl extends PostItemBinding  {

    /**
     * Six views sit in slots 1 to 6, with the root at 0, so mapBindings below gets a length of 7.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_post_title, 1);
        viewIdMap.put(R.id.tv_date, 2);
        viewIdMap.put(R.id.tv_business_name, 3);
        viewIdMap.put(R.id.tv_person_name, 4);
        viewIdMap.put(R.id.tv_email, 5);
        viewIdMap.put(R.id.ib_indicator_arrow, 6);
    }

    public PostItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap, the root view at 0
    private PostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0],
        (MaterialTextView) bindings[6],
        (TextView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[5],
        (TextView) bindings[4],
        (TextView) bindings[1]);
        // postRoot is bindings[0], so this clears the plain tag of that view. The keyed tag set
        // next is stored separately.
        this.postRoot.setTag(null);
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
