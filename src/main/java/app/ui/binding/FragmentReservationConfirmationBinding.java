/*
 * Binds the reservation confirmation screen by mapping the root view and four id-tagged views into
 * an array and passing them to the superclass constructor. The layout has no included layouts, and
 * this class evaluates no expressions. Its only binding state is one dirty-flag word:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class FragmentReservationConfirmationBinding extends ReservationConfirmationBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each value is a slot index in the array built by mapBindings. Slot 0 is the root, so the
    // four views take slots 1 to 4 and the array needs five entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_background_mocker, 1);
    sViewsWithIds.put(R.id.summary_text, 2);
    sViewsWithIds.put(R.id.btn_confirm, 3);
    sViewsWithIds.put(R.id.btn_done, 4);
  }

  /**
   * Starts with every bit set, so the binding reports pending work until the constructor's
   * invalidateAll narrows it to a single bit.
   */
  public long mDirtyFlags = -1L;

  public FragmentReservationConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private FragmentReservationConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The local-field count passed to super is 0, so no bits are reserved for observed fields
        // and bit 0 (0x1) marks a full rebind.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now, so several invalidations in a row lead
    // to one bind pass.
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
