/*
 * Abstract holder for a row of five buttons in a relative-layout container, with one data variable
 * of type MinorSelectionViewModel. The constructor keeps the buttons and the container as public
 * final fields. Setting the view model is left to a subclass through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.service.portal.MinorSelectionViewModel;

public abstract class SelectionButtonsBinding extends ViewDataBinding {
  public SelectionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton,
      RelativeLayout root, LinearLayout buttonContainer, AppCompatButton fourthButton,
      AppCompatButton fifthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    // The RelativeLayout argument named root is the view that buttonContainer refers to.
    this.buttonContainer = root;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  // views
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  // variables
  public MinorSelectionViewModel viewModel;

  /**
   * This method is abstract, so the concrete binding decides how the value reaches the public
   * viewModel field and the views.
   */
  public abstract void setViewModel(@Nullable MinorSelectionViewModel viewModel);
}
