/*
 * Gives typed access to nine views of a date-selection screen, including a calendar, a recycler, a
 * progress bar and two buttons, and tracks whether a rebind is pending. The public constructor
 * walks the inflated tree once with mapBindings. That returns an array with the root in slot 0 and
 * each view from sViewsWithIds in its mapped slot. The private constructor then casts each slot
 * into a final field. invalidateAll raises the dirty flag and schedules a rebind, and
 * executeBindings later lowers it without writing anything to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class LayoutDateSelectionBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final LinearLayout locationHoursLayout;

  @NonNull
  public final LinearLayout fullyBookedLayout;

  @NonNull
  public final TextView fullyBookedText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton selectTimeButton;

  @NonNull
  public final MaterialButton resultCancelButton;

  /**
   * Maps each view id to its slot in the mapBindings array. Slots 1 to 9 fit under the count of 10
   * passed below because slot 0 is kept for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_location_name, 1);
    sViewsWithIds.put(R.id.calendar, 2);
    sViewsWithIds.put(R.id.location_hours_layout, 3);
    sViewsWithIds.put(R.id.fully_booked_layout, 4);
    sViewsWithIds.put(R.id.fully_booked_text, 5);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.recycler, 7);
    sViewsWithIds.put(R.id.select_time_button, 8);
    sViewsWithIds.put(R.id.result_cancel_button, 9);
  }

  /**
   * Starts at -1 with every bit set, is narrowed to 1 by the constructor's invalidateAll, and
   * counts as idle only once executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public LayoutDateSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private LayoutDateSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvLocationName = (TextView) bindings[1];
    this.calendar = (CalendarView) bindings[2];
    this.locationHoursLayout = (LinearLayout) bindings[3];
    this.fullyBookedLayout = (LinearLayout) bindings[4];
    this.fullyBookedText = (TextView) bindings[5];
    this.progressBar = (ProgressBar) bindings[6];
    this.recycler = (RecyclerView) bindings[7];
    this.selectTimeButton = (MaterialButton) bindings[8];
    this.resultCancelButton = (MaterialButton) bindings[9];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Has no expressions to evaluate, so a rebind only clears the flag, and hasPendingBindings then
   * returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
