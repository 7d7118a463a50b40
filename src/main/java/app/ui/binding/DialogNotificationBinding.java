/*
 * Concrete subclass of NotificationDialogBinding that looks up an image, five text views and two
 * buttons by id and passes them to the parent constructor. The dirty-flag mask and rebind calls
 * follow the same pattern as the other concrete bindings in this package: invalidateAll sets 0x1,
 * executeBindings resets the mask to zero, and there is no setter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class DialogNotificationBinding extends NotificationDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_image, 1);
    sViewsWithIds.put(R.id.user_name_text, 2);
    sViewsWithIds.put(R.id.message_start_text, 3);
    sViewsWithIds.put(R.id.business_name_text, 4);
    sViewsWithIds.put(R.id.message_end_text, 5);
    sViewsWithIds.put(R.id.approved_message_text, 6);
    sViewsWithIds.put(R.id.action_button, 7);
    // The numbers 1 to 8 are array slots, and their order must match the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.dismiss_button, 8);
  }

  public long mDirtyFlags = -1L;

  public DialogNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 9: the root in slot 0 plus eight id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private DialogNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be an ImageView, slots 2 to 6 TextViews, and slots 7 and 8 MaterialButtons, or
    // the cast throws.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[8]
        );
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
