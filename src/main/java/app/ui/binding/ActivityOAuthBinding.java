/*
 * Binds the sign-in screen, whose status text, loading layout and login button are found by id.
 * Setting the view model marks a dirty bit and asks for a rebind. Executing the bindings clears
 * the flags and, when a view model is present, puts a TouchCounter built from its threshold
 * listener on the root view.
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

import app.oauth.viewmodel.OAuthViewModel;
import app.touch.TouchCounter;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;

public class ActivityOAuthBinding extends ViewDataBinding {

  @NonNull
  public final TextView statusView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final MaterialButton loginButton;

  // variables
  public OAuthViewModel viewModel;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The root takes slot 0, so the three ids fill slots 1 to 3 of a four-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_view, 1);
    sViewsWithIds.put(R.id.loading_view, 2);
    sViewsWithIds.put(R.id.login_button, 3);
  }

  public long mDirtyFlags = -1L;

  public ActivityOAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityOAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.statusView = (TextView) bindings[1];
    this.loadingView = (LinearLayout) bindings[2];
    this.loginButton = (MaterialButton) bindings[3];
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
   * Stores the model before marking it dirty, so the rebind it requests sees the new value. Null
   * is accepted and leaves the root's touch listener as it was.
   */
  public void setViewModel(@Nullable OAuthViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The whole screen counts taps for the hidden environment switcher
    if (viewModel != null) {
        // A new counter is made on each rebind that has a view model, and it replaces the root's
        // earlier touch listener.
        getRoot().setOnTouchListener(new TouchCounter(viewModel.thresholdListener));
    }
  }
}
