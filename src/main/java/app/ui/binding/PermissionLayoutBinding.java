/*
 * Binds the permission screen layout to typed view references held by SettingsBinding. mapBindings
 * walks the inflated tree once, putting the root in slot 0 and each id listed in viewIdIndex in
 * its slot, and the private constructor casts those slots into the superclass fields. No variables
 * are bound, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class PermissionLayoutBinding extends SettingsBinding  {

    /**
     * Maps view ids to slots 1 to 13 of the bindings array; slot 0 holds the root, which is why 14
     * slots are requested below.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.permission_txt, 1);
        viewIdIndex.put(R.id.permission_inner_layout, 2);
        viewIdIndex.put(R.id.ble_permission, 3);
        viewIdIndex.put(R.id.bluetooth_swtch, 4);
        viewIdIndex.put(R.id.divider_bluetooth, 5);
        viewIdIndex.put(R.id.location_layout, 6);
        viewIdIndex.put(R.id.location_swtch, 7);
        viewIdIndex.put(R.id.divider_location, 8);
        viewIdIndex.put(R.id.nfc_layout, 9);
        viewIdIndex.put(R.id.nfc_swtch, 10);
        viewIdIndex.put(R.id.divider_nfc, 11);
        viewIdIndex.put(R.id.next_btn, 12);
        viewIdIndex.put(R.id.v_progress_circular, 13);
    }
    // views
    public final ConstraintLayout rootLayout;

    public PermissionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 14 has to cover slot 0 through the highest slot in viewIdIndex, which
        // is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdIndex));
    }
    private PermissionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 3 comes first
        // and slot 1 near the end. Each cast has to match the view type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The binding is stored under the separate R.id.dataBinding
        // key on the next line, so the two do not overwrite each other.
        this.rootLayout.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Runs last so every field is already assigned when requestRebind() is reached.
        invalidateAll();
    }

    /**
     * Sets bit 0x1, replacing the initial -1, and then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This holds from construction until executeBindings runs: the flag starts at -1, and
            // invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses; no view is changed
            // here.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
