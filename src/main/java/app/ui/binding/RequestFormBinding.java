/*
 * Binds the work-order request form, which declares no data variables but embeds six other
 * bindings. The constructor maps nineteen slots, passes seventeen of them to RequestBinding in its
 * fixed order, registers each included binding as a child and keeps two wrapper views of its own.
 * invalidateAll, hasPendingBindings and executeBindings deal with this binding's dirty flag and
 * then forward to all six children. executeBindings also sends a null view model to the location
 * binding when the bit it tests is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public class RequestFormBinding extends RequestBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndices;

    static {
        // Each setIncludes call names the slot of the parent view, then the slots its includes
        // fill. Slot 0 holds the toolbar (4), slot 1 the location, description and image layouts
        // (5 to 7), slot 2 the no-internet view (8) and slot 3 the error view (9). Slots 10 to 18
        // come from viewIndices, so the array has nineteen entries.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[]{"request_toolbar"}, new int[]{4}, new int[]{R.layout.request_toolbar});
        includedLayouts.setIncludes(1, new String[]{"current_location_layout", "description_layout", "image_attachment_layout"}, new int[]{5, 6, 7},
                new int[]{R.layout.current_location_layout, R.layout.description_layout, R.layout.image_attachment_layout});
        includedLayouts.setIncludes(2, new String[]{"layout_no_internet"}, new int[]{8}, new int[]{R.layout.layout_no_internet});
        includedLayouts.setIncludes(3, new String[]{"layout_some_error"}, new int[]{9}, new int[]{R.layout.layout_some_error});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.request_view, 10);
        viewIndices.put(R.id.scroll_view, 11);
        viewIndices.put(R.id.tv_error_request_type, 12);
        viewIndices.put(R.id.request_recycler_view, 13);
        viewIndices.put(R.id.tv_error_request_sub_type, 14);
        viewIndices.put(R.id.chipGroup, 15);
        viewIndices.put(R.id.progress_circular, 16);
        viewIndices.put(R.id.submit_request_bt, 17);
        viewIndices.put(R.id.v_progress_circular, 18);
    }

    // Views
    public final LinearLayout currentLocationRoot;
    public final LinearLayout descriptionRoot;

    public long dirtyFlags = -1L;

    public RequestFormBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIndices));
    }

    private RequestFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count handed to ViewDataBinding. onFieldChange below returns
        // false for any field.
        super(bindingComponent, root, 6
                , (ChipGroup) bindings[15]
                , (CurrentLocationLayout) bindings[5]
                , (DescriptionLayout) bindings[6]
                , (ImageAttachmentLayout) bindings[7]
                , (NoInternetBinding) bindings[8]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[16]
                , (RecyclerView) bindings[13]
                , (RelativeLayout) bindings[10]
                , (ScrollView) bindings[11]
                , (SomeErrorBinding) bindings[9]
                , (LinearLayout) bindings[3]
                , (MaterialButton) bindings[17]
                , (ToolbarBinding) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[18]
        );

        // Registering the includes as contained ties their rebind requests to this binding. These
        // calls and the ones below cover all six included bindings.
        setContainedBinding(this.currentLocationLayout);
        setContainedBinding(this.descriptionLayout);
        setContainedBinding(this.imageAttachmentLayout);

        // Slots 0 and 1 are the views that hold the toolbar include and the location, description
        // and image includes. RequestBinding has no fields for them, so only this class keeps
        // them.
        this.currentLocationRoot = (LinearLayout) bindings[0];
        this.currentLocationRoot.setTag(null);
        this.descriptionRoot = (LinearLayout) bindings[1];
        this.descriptionRoot.setTag(null);
        setContainedBinding(this.noInternetLayout);
        this.typeLayout.setTag(null);
        setContainedBinding(this.someErrorLayout);
        this.errorLayout.setTag(null);
        setContainedBinding(this.requestToolbarLayout);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the bit that executeBindings tests with the mask 0xc0. A full invalidation
            // therefore resends the view model to the location binding on the next pass.
            dirtyFlags = 0x80L;
        }
        requestToolbarLayout.invalidateAll();
        currentLocationLayout.invalidateAll();
        descriptionLayout.invalidateAll();
        imageAttachmentLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        someErrorLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (requestToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (currentLocationLayout.hasPendingBindings()) {
            return true;
        }
        if (descriptionLayout.hasPendingBindings()) {
            return true;
        }
        if (imageAttachmentLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (someErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means flags set while the pass runs are kept for the
        // next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // pass the (unset) variable down to the included location layout
        if ((dirtyFlags & 0xc0L) != 0) {
            this.currentLocationLayout.setViewModel(null);
        }

        // Every child is bound on each pass in this order, whether or not this binding's own flags
        // were set.
        this.requestToolbarLayout.executePendingBindings();
        this.currentLocationLayout.executePendingBindings();
        this.descriptionLayout.executePendingBindings();
        this.imageAttachmentLayout.executePendingBindings();
        this.noInternetLayout.executePendingBindings();
        this.someErrorLayout.executePendingBindings();
    }
}
