/*
 * Abstract base for the business search screen, exposing the skip button, search text field,
 * empty-state holder, root layout, progress spinner and results list. The constructor also
 * receives the text-input wrapper, a picture and an authorized-message text, which get no field
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BusinessSearchBinding extends ViewDataBinding {
  
    @NonNull
  public final MaterialButton skipButton;

    @NonNull
  public final TextInputEditText searchInput;

    @NonNull
  public final ConstraintLayout emptyState;

    @NonNull
  public final ConstraintLayout rootLayout;

    @NonNull
  public final ProgressBar progressView;

    @NonNull
  public final RecyclerView businessList;
  // businessList under the name some callers use
  public final RecyclerView resultsList;

  /**
   * Fields are set by the assignments below, not by parameter name; skipButton, for example, takes
   * businessCancelBtn, and searchInput takes the inner edit text rather than its wrapper.
   */
  public BusinessSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton businessCancelBtn, ImageView businessPicture,
      TextInputLayout etSearchView, TextInputEditText etSearchViewText,
      ConstraintLayout layoutEmptyListHolder, ConstraintLayout rootLayout,
      ProgressBar progressCircularLatest, RecyclerView rvBusinessSelection,
      TextView tvAuthorizedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipButton = businessCancelBtn;
    this.searchInput = etSearchViewText;
    this.emptyState = layoutEmptyListHolder;
    this.rootLayout = rootLayout;
    this.progressView = progressCircularLatest;
    this.businessList = rvBusinessSelection;
    // resultsList and businessList refer to the same RecyclerView, so a change made through either
    // name applies to one view.
    this.resultsList = this.businessList;
  }

  
}
