package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SomeErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton retryButton;
  // retryButton under the name some callers use
  public final MaterialButton button;
  // retryButton under the name some callers use
  public final MaterialButton reloadButton;
  // retryButton under the name some callers use
  public final MaterialButton btnTryAgain;
  // retryButton under the name some callers use
  public final MaterialButton btnRetry;

  public SomeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout
      , TextView messageText
      , MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.button = this.retryButton;
    this.reloadButton = this.retryButton;
    this.btnTryAgain = this.retryButton;
    this.btnRetry = this.retryButton;
  }
}
