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

/**
 * Handles for the business search screen: cancel button, search text field, empty-list holder,
 * progress indicator and results list. The picture, the outer input layout and the text view are
 * accepted but not stored.
 */
public abstract class BusinessSearchBinding extends ViewDataBinding {
  
    @NonNull
  public final MaterialButton businessCancelBtn;

    @NonNull
  public final TextInputEditText etSearchViewText;

    @NonNull
  public final ConstraintLayout layoutEmptyListHolder;

    @NonNull
  public final ConstraintLayout rootLayout;

    @NonNull
  public final ProgressBar progressCircularLatest;

    @NonNull
  public final RecyclerView rvBusinessSelection;

  /**
   * The Impl casts each binding slot to the type at the same position in this list.
   */
  public BusinessSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton businessCancelBtn, ImageView businessPicture,
      TextInputLayout etSearchView, TextInputEditText etSearchViewText,
      ConstraintLayout layoutEmptyListHolder, ConstraintLayout rootLayout,
      ProgressBar progressCircularLatest, RecyclerView rvBusinessSelection,
      TextView tvAuthorizedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessCancelBtn = businessCancelBtn;
    this.etSearchViewText = etSearchViewText;
    this.layoutEmptyListHolder = layoutEmptyListHolder;
    this.rootLayout = rootLayout;
    this.progressCircularLatest = progressCircularLatest;
    this.rvBusinessSelection = rvBusinessSelection;
  }

  
}
