/*
 * Declares the view and child-binding fields for the post-detail screen and assigns them once in
 * its constructor, leaving slot mapping and the rebind cycle to a subclass. The fields cover the
 * toolbar, offline and error states, loading, error and no-data containers, and published and
 * unpublished containers. They also cover an actions container with two buttons and the included
 * post-detail layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentPostDetailToDoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusBackgroundMocker;

  @NonNull
  public final ToolbarBinding toolbar;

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
  public final LinearLayout errorLayout;

  @NonNull
  public final LayoutPostDetailFragmentBinding layoutPostDetailFragment;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout publishedLayout;

  @NonNull
  public final LinearLayout unpublishedLayout;

  @NonNull
  public final LinearLayout postActionsLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Takes the binding component as Object and forwards it, with the root and the local field
   * count, to ViewDataBinding; the remaining arguments are stored as given in the final fields of
   * the same names.
   */
  public FragmentPostDetailToDoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout statusBackgroundMocker
      , ToolbarBinding toolbar
      , LinearLayout noInternetLayout
      , NoInternetBinding noInternet
      , LinearLayout someErrorLayout
      , SomeErrorBinding someError
      , LinearLayout loadingLayout
      , LinearLayout errorLayout
      , LayoutPostDetailFragmentBinding layoutPostDetailFragment
      , LinearLayout noDataLayout
      , LinearLayout publishedLayout
      , LinearLayout unpublishedLayout
      , LinearLayout postActionsLayout
      , MaterialButton primaryButton
      , MaterialButton secondaryButton) {
    // The field count sets how many locally observed fields the base class tracks; the subclass
    // shown passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBackgroundMocker = statusBackgroundMocker;
    this.toolbar = toolbar;
    this.noInternetLayout = noInternetLayout;
    this.noInternet = noInternet;
    this.someErrorLayout = someErrorLayout;
    this.someError = someError;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.layoutPostDetailFragment = layoutPostDetailFragment;
    this.noDataLayout = noDataLayout;
    this.publishedLayout = publishedLayout;
    this.unpublishedLayout = unpublishedLayout;
    this.postActionsLayout = postActionsLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
