/*
 * Binds the add-minor form: first and last name inputs, a relationship selector with its text, and
 * a submit button. These are found by id once and held in final fields. With no variables, the
 * dirty flag only records that a rebind is due, and executing the bindings clears it without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class AddMinorContentBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final LinearLayout relationshipSelector;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final MaterialButton submitButton;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The five ids fill slots 1 to 5 after the root at 0, hence the size 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_name_input, 1);
    sViewsWithIds.put(R.id.last_name_input, 2);
    sViewsWithIds.put(R.id.relationship_selector, 3);
    sViewsWithIds.put(R.id.tv_relationship, 4);
    sViewsWithIds.put(R.id.submit_button, 5);
  }

  /**
   * All bits start set, so the binding reads as pending until the constructor's invalidateAll sets
   * the value to 0x1.
   */
  public long mDirtyFlags = -1L;

  public AddMinorContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AddMinorContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.firstNameInput = (TextInputEditText) bindings[1];
    this.lastNameInput = (TextInputEditText) bindings[2];
    this.relationshipSelector = (LinearLayout) bindings[3];
    this.tvRelationship = (TextView) bindings[4];
    this.submitButton = (MaterialButton) bindings[5];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be looked up from the view later; the root's plain
    // tag was cleared just above once the views were mapped.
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
    // With no included bindings, this flag is the only source of pending work.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
