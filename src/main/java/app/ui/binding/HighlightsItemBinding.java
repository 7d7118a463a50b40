/*
 * Exposes the views of a highlights list item as final fields: title and date text, a placeholder
 * image, a carousel pager with its tab indicator and overlay, content and event containers, and
 * three action buttons. A subclass maps the inflated layout and supplies every view through the
 * single constructor, and the references never change after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class HighlightsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView rhiTitleTv;
  // rhiTitleTv under the name some callers use
  public final TextView titleText;

  @NonNull
  public final TextView rhiDateTv;

  @NonNull
  public final ImageView placeholderView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ViewPager carouselPager;

  @NonNull
  public final View overlayView;

  @NonNull
  public final LinearLayout indicatorGroup;

  @NonNull
  public final TabLayout rhiHighlightsIndicator;

  @NonNull
  public final LinearLayout eventView;

  @NonNull
  public final MaterialButton rhiEditBtn;

  @NonNull
  public final MaterialButton rhiViewEditBtn;

  @NonNull
  public final MaterialButton rhiRemoveBtn;

  /**
   * Parameters follow the order in which the subclass reads its mapped views, so reordering them
   * here means reordering every caller's casts too.
   */
  public HighlightsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView rhiTitleTv
      , TextView rhiDateTv
      , ImageView placeholderView
      , LinearLayout contentView
      , ViewPager carouselPager
      , View overlayView
      , LinearLayout indicatorGroup
      , TabLayout rhiHighlightsIndicator
      , LinearLayout eventView
      , MaterialButton rhiEditBtn
      , MaterialButton rhiViewEditBtn
      , MaterialButton rhiRemoveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rhiTitleTv = rhiTitleTv;
    // Copies the field just set, so titleText and rhiTitleTv are one TextView, and text set
    // through either name shows on the same view.
    this.titleText = this.rhiTitleTv;
    this.rhiDateTv = rhiDateTv;
    this.placeholderView = placeholderView;
    this.contentView = contentView;
    this.carouselPager = carouselPager;
    this.overlayView = overlayView;
    this.indicatorGroup = indicatorGroup;
    this.rhiHighlightsIndicator = rhiHighlightsIndicator;
    this.eventView = eventView;
    this.rhiEditBtn = rhiEditBtn;
    this.rhiViewEditBtn = rhiViewEditBtn;
    this.rhiRemoveBtn = rhiRemoveBtn;
  }
}
