/*
 * Abstract binding for a decline dialog with title and hint text, a reason input, a progress bar
 * and cancel and submit buttons. The constructor stores the six views from a concrete subclass and
 * then copies three of them into alias fields, so callers can use either name.
 */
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
  // etDeclineReason under the name some callers use
  public final EditText commentInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton btnCancel;
  // btnCancel under the name some callers use
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton btnSubmit;
  // btnSubmit under the name some callers use
  public final MaterialButton submitButton;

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
    // Must come after the etDeclineReason assignment; reading that field earlier would copy null
    // into commentInput.
    this.commentInput = this.etDeclineReason;
    this.progressBar = progressBar;
    this.btnCancel = btnCancel;
    // Same ordering rule: cancelButton copies btnCancel only after btnCancel has been assigned.
    this.cancelButton = this.btnCancel;
    this.btnSubmit = btnSubmit;
    // submitButton and btnSubmit are one MaterialButton, so a click listener set through either
    // name applies to both.
    this.submitButton = this.btnSubmit;
  }
}
