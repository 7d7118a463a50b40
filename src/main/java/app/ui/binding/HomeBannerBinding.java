/*
 * Abstract base for the home banner binding; the subclass passes nine views positionally, and
 * eight of them are kept as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Handles for the home banner's buttons, images, title text and count badge. The ConstraintLayout
 * passed as rlHealthAssessment is accepted but not stored.
 */
public abstract class HomeBannerBinding extends ViewDataBinding {
  
    /**
     * The field name keeps the spelling of its parameter and of the btn_clear_assesment id.
     */
    @NonNull
  public final ImageButton btnClearAssesment;

    @NonNull
  public final ImageButton btnHealthAssessment;

    @NonNull
  public final ImageButton btnQrCode;

    @NonNull
  public final AppCompatImageButton cameraScanButton;

    @NonNull
  public final ImageView homeBannerIv;

    @NonNull
  public final AppCompatImageView homeBannerLogoIv;

    @NonNull
  public final TextView propertyTitleTv;

    /**
     * Holds the view passed as tvAssessmentCount, the only field whose name differs from its
     * parameter.
     */
    @NonNull
  public final TextView countBadge;

  /**
   * Arguments are positional: the three ImageButtons must come as clear-assessment,
   * health-assessment and QR code, in that order, since they share one type and a swap would
   * compile silently.
   */
  public HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClearAssesment, ImageButton btnHealthAssessment, ImageButton btnQrCode,
      AppCompatImageButton cameraScanButton, ImageView homeBannerIv,
      AppCompatImageView homeBannerLogoIv, TextView propertyTitleTv,
      ConstraintLayout rlHealthAssessment, TextView tvAssessmentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearAssesment = btnClearAssesment;
    this.btnHealthAssessment = btnHealthAssessment;
    this.btnQrCode = btnQrCode;
    this.cameraScanButton = cameraScanButton;
    this.homeBannerIv = homeBannerIv;
    this.homeBannerLogoIv = homeBannerLogoIv;
    this.propertyTitleTv = propertyTitleTv;
    this.countBadge = tvAssessmentCount;
  }

  
}
