/*
 * Abstract data-binding holder for a screen with no-internet and error panels, a swipe-to-refresh
 * container, a banner, service actions, highlights, an animation view and an action button. A
 * concrete subclass passes every view and nested binding into the constructor, which stores each
 * one in a final field. The two view-model fields are public and are set through the abstract
 * setters the subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ExperienceViewModel;

import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AssessmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout someErrorLayout;

  @NonNull
  public final SomeErrorBinding someError;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HomeBannerBinding banner;
  // banner under the name some callers use
  public final HomeBannerBinding header;

  @NonNull
  public final HomeMenuViewBinding serviceActions;

  @NonNull
  public final HomeBinding highlights;

  @NonNull
  public final View animationView;

  @NonNull
  public final MaterialButton actionButton;

  // variables
  public ExperienceViewModel viewModel;

  // variables
  public HomeViewModel homeViewModel;

  public AssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , SwipeRefreshLayout swipeRefreshLayout
      , HomeBannerBinding banner
      , HomeMenuViewBinding serviceActions
      , HomeBinding highlights
      , View animationView
      , MaterialButton actionButton) {
    // ViewDataBinding must be constructed first; it receives the binding component, root view and
    // local field count unchanged from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.banner = banner;
    // header is not a separate binding: it holds the same reference as banner, so both names reach
    // one object.
    this.header = this.banner;
    this.serviceActions = serviceActions;
    this.highlights = highlights;
    this.animationView = animationView;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ExperienceViewModel viewModel);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
