/*
 * Binds a home menu whose root LinearLayout holds four buttons: service requests, approving
 * service requests, reservations and visits. The constructor maps each button id to a slot, stores
 * the root and buttons in final fields, tags the root with this binding and marks it dirty. A
 * rebind then just clears the flag, as no variables are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class HomeMenuViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final MaterialButton serviceRequestsButton;

  @NonNull
  public final MaterialButton approveServiceRequestsButton;

  @NonNull
  public final MaterialButton reservationsButton;

  @NonNull
  public final MaterialButton visitsButton;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 4; slot 0 is the root, which needs no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.service_requests_button, 1);
    sViewsWithIds.put(R.id.approve_service_requests_button, 2);
    sViewsWithIds.put(R.id.reservations_button, 3);
    sViewsWithIds.put(R.id.visits_button, 4);
  }

  /**
   * Starts at -1, so hasPendingBindings reports true even before the first invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public HomeMenuViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private HomeMenuViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // actionsContainer is the root view itself, taken from slot 0, so it is the same object as
    // root.
    this.actionsContainer = (LinearLayout) bindings[0];
    this.serviceRequestsButton = (MaterialButton) bindings[1];
    this.approveServiceRequestsButton = (MaterialButton) bindings[2];
    this.reservationsButton = (MaterialButton) bindings[3];
    this.visitsButton = (MaterialButton) bindings[4];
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
