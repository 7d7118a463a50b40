package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DeclineCommunityPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeclineTitle;

  @NonNull
  public final TextView tvDeclineHint;

  @NonNull
  public final EditText etDeclineReason;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  public DeclineCommunityPostBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvDeclineTitle
      , TextView tvDeclineHint
      , EditText etDeclineReason
      , ProgressBar progressBar
      , MaterialButton btnCancel
      , MaterialButton btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeclineTitle = tvDeclineTitle;
    this.tvDeclineHint = tvDeclineHint;
    this.etDeclineReason = etDeclineReason;
    this.progressBar = progressBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }
}
