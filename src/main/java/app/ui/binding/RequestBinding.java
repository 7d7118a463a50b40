/*
 * Abstract holder for the work-order request screen. It exposes a chip group, a recycler view, a
 * submit button, error and progress views, and six included bindings for the toolbar, location,
 * description, image attachment, no-internet and error panels. The constructor stores the views as
 * public final fields, and several get a second field pointing at the same object so either name
 * reaches it. inflate builds the screen from fragment_create_wo_request through DataBindingUtil
 * and returns the binding registered for that layout, cast to RequestBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class RequestBinding extends ViewDataBinding {
  public static final int INITIAL_FLAGS = 0;

  // views
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CurrentLocationLayout currentLocationLayout;

  @NonNull
  public final DescriptionLayout descriptionLayout;

  @NonNull
  public final ImageAttachmentLayout imageAttachmentLayout;
  // imageAttachmentLayout under the name some callers use
  public final ImageAttachmentLayout imageAttachmentView;

  @NonNull
  public final NoInternetBinding noInternetLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final ProgressBar progressBar;
  // progressBar under the name some callers use
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView requestRecyclerView;

  @NonNull
  public final RelativeLayout requestView;
  // requestView under the name some callers use
  public final RelativeLayout contentLayout;

  @NonNull
  public final SomeErrorBinding someErrorLayout;
  // someErrorLayout under the name some callers use
  public final SomeErrorBinding someError;

  /**
   * Takes seventeen views in a fixed order, several of them sharing a type: two LinearLayouts, two
   * RelativeLayouts and two TextViews. A reordered call still compiles, so the subclass must pass
   * its slots in exactly this order.
   */
  public RequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, CurrentLocationLayout currentLocationLayout,
      DescriptionLayout descriptionLayout, ImageAttachmentLayout imageAttachmentLayout,
      NoInternetBinding noInternetLayout, LinearLayout typeLayout, ProgressBar progressBar,
      RecyclerView requestRecyclerView, RelativeLayout requestView, ScrollView scrollView,
      SomeErrorBinding someErrorLayout, LinearLayout errorLayout,
      MaterialButton submitButton, ToolbarBinding requestToolbarLayout, TextView errorSubTypeText,
      TextView errorTypeText, RelativeLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.currentLocationLayout = currentLocationLayout;
    this.descriptionLayout = descriptionLayout;
    this.imageAttachmentLayout = imageAttachmentLayout;
    // Each alias is assigned from the field just set, so both names in a pair always refer to one
    // view.
    this.imageAttachmentView = this.imageAttachmentLayout;
    this.noInternetLayout = noInternetLayout;
    this.typeLayout = typeLayout;
    this.progressBar = progressBar;
    this.progressCircular = this.progressBar;
    this.requestRecyclerView = requestRecyclerView;
    this.requestView = requestView;
    this.contentLayout = this.requestView;
    this.someErrorLayout = someErrorLayout;
    this.someError = this.someErrorLayout;
    this.errorLayout = errorLayout;
    this.submitButton = submitButton;
    this.requestToolbarLayout = requestToolbarLayout;
    this.errorSubTypeText = errorSubTypeText;
    this.errorTypeText = errorTypeText;
    this.progressContainer = progressContainer;
    // vProgressCircular is the alias of progressContainer, not of progressBar.
    this.vProgressCircular = this.progressContainer;
  }

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ToolbarBinding requestToolbarLayout;

  @NonNull
  public final TextView errorSubTypeText;

  @NonNull
  public final TextView errorTypeText;

  @NonNull
  public final RelativeLayout progressContainer;
  // progressContainer under the name some callers use
  public final RelativeLayout vProgressCircular;

  @NonNull
  public static RequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against and are dropped.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_create_wo_request, null, false);
  }
}
