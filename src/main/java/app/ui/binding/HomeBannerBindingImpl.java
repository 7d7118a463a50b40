/*
 * Concrete home banner binding: mapBindings puts the nine identified views in slots 1 to 9 of a
 * ten-slot array, the private constructor casts them into the base's positional parameters, and
 * slot 0 becomes the RelativeLayout root held here. Construction then tags the root with this
 * binding and marks it dirty. The three overrides share only mDirtyFlags under the instance lock,
 * and executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.angussystems.connect100peachtree.R;

public class HomeBannerBindingImpl extends HomeBannerBinding  {

  public long mDirtyFlags = -1L;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_banner_iv, 1);
    sViewsWithIds.put(R.id.home_banner_logo_iv, 2);
    sViewsWithIds.put(R.id.property_title_tv, 3);
    sViewsWithIds.put(R.id.rl_health_assessment, 4);
    sViewsWithIds.put(R.id.btn_health_assessment, 5);
    sViewsWithIds.put(R.id.tv_assessment_count, 6);
    sViewsWithIds.put(R.id.btn_qr_code, 7);
    sViewsWithIds.put(R.id.camera_scan_button, 8);
    sViewsWithIds.put(R.id.btn_clear_assesment, 9);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public HomeBannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private HomeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, not the slots: slot 9 is the clear-assessment
    // button, 5 the health assessment button and 7 the QR code button. All three are ImageButton,
    // so a swap would still compile.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[9]
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[7]
        , (AppCompatImageButton) bindings[8]
        , (ImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[6]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to 2 rather than 1; only zero versus nonzero is tested here.
        mDirtyFlags = 2;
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
