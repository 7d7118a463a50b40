/*
 * Abstract binding for a detail screen with a status-bar background block, a toolbar binding,
 * no-internet, error and loading panels, an image, a body text and a recycler list of buttons. The
 * concrete subclass supplies all eleven views in constructor order, and they are kept in final
 * fields. The view model is attached through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.service.portal.BuildingDetailViewModel;

public abstract class BuildingDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  /**
   * A nested binding for an included toolbar layout, not a plain view, so callers reach the
   * toolbar's views through its own fields.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LinearLayout someErrorLayout;

  @NonNull
  public final SomeErrorBinding someError;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView body;

  /**
   * Holds the button list; no adapter or layout manager is set in this class, so the code holding
   * the binding must provide them.
   */
  @NonNull
  public final RecyclerView buttonList;

  // variables
  public BuildingDetailViewModel viewModel;

  public BuildingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding header
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout loadingLayout
      , ProgressBar progressBar
      , ImageView image
      , TextView body
      , RecyclerView buttonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.header = header;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.image = image;
    this.body = body;
    this.buttonList = buttonList;
  }

  /**
   * Implemented by the subclass; the annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable BuildingDetailViewModel viewModel);
}
