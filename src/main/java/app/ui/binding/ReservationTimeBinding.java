/*
 * Binds the reservation time screen. mapBindings fills a 12-slot array from viewIdMap, and the
 * private constructor casts slots 1 to 11 into the base class's buttons, progress bars, time
 * pickers and text views, keeping slot 0 as the root ConstraintLayout. After the tags are set,
 * invalidateAll() marks the binding dirty and asks for a rebind. executeBindings() then clears the
 * flag, so hasPendingBindings() reports true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class ReservationTimeBinding extends ReservationTimeBindingBase  {

    /**
     * Eleven views found by id take slots 1 to 11, and slot 0 is the root, which is why the array
     * length below is 12.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_location_name, 1);
        viewIdMap.put(R.id.tv_date_selection_fully_booked, 2);
        viewIdMap.put(R.id.tv_start_time, 3);
        viewIdMap.put(R.id.timePicker_start_time, 4);
        viewIdMap.put(R.id.tv_end_time, 5);
        viewIdMap.put(R.id.timePicker_end_time, 6);
        viewIdMap.put(R.id.tv_no_time_available, 7);
        viewIdMap.put(R.id.progress_circular_latest, 8);
        viewIdMap.put(R.id.btn_request_reservation, 9);
        viewIdMap.put(R.id.submit_progress, 10);
        viewIdMap.put(R.id.btn_cancel, 11);
    }

    public final ConstraintLayout root;

    public ReservationTimeBinding(DataBindingComponent bindingComponent, View root) {
        // 12 must stay one above the highest slot in viewIdMap, 11; a new view needs both a new
        // entry and a larger length.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap, the root view at 0
    private ReservationTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slots 11 and 9
        // come first as the two MaterialButtons, then progress bars 8 and 10, time pickers 6 and
        // 4, and text views 2, 5, 1, 7 and 3.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[11],
        (MaterialButton) bindings[9],
        (ProgressBar) bindings[8],
        (ProgressBar) bindings[10],
        (TimePicker) bindings[6],
        (TimePicker) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[5],
        (TextView) bindings[1],
        (TextView) bindings[7],
        (TextView) bindings[3]);
        this.root = ((ConstraintLayout) bindings[0]);
        // Clears slot 0's plain tag; the binding itself goes under the separate R.id.dataBinding
        // key on the next line.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so invalidateAll() and the requestRebind() it calls run only after every field and tag above is
        // set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with the single bit 0x1, so hasPendingBindings() reports true
            // until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this one flag word is checked, as this binding has no included bindings to ask.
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
