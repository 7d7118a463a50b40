/*
 * Binds an activation code form: an InviteCodeEditText for input, an error TextView, a circular
 * ProgressBar, and activate and cancel buttons. The public constructor maps the five ids into six
 * slots, and the private one casts each slot into a final field. The root is then tagged and a
 * first rebind is requested. No variables are bound, so each rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.experience.ui.hid.view.InviteCodeEditText;

public class LayoutActivationCodeBinding extends ViewDataBinding {

  @NonNull
  public final InviteCodeEditText codeInput;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final ProgressBar vProgressCircular;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final MaterialButton cancelButton;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.code_input, 1);
    sViewsWithIds.put(R.id.error_txt, 2);
    sViewsWithIds.put(R.id.v_progress_circular, 3);
    sViewsWithIds.put(R.id.activate_button, 4);
    sViewsWithIds.put(R.id.cancel_button, 5);
  }

  public long mDirtyFlags = -1L;

  public LayoutActivationCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at index 0 and the five ids at 1 to 5. If code_input is not an
    // InviteCodeEditText in the layout, the cast below throws ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private LayoutActivationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.codeInput = (InviteCodeEditText) bindings[1];
    this.errorTxt = (TextView) bindings[2];
    this.vProgressCircular = (ProgressBar) bindings[3];
    this.activateButton = (MaterialButton) bindings[4];
    this.cancelButton = (MaterialButton) bindings[5];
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
    // Taken under the same lock that guards every read and write of mDirtyFlags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
