/*
 * Abstract holder for a layout with a header and a message text view. The constructor keeps only
 * the message view as a public final field for the concrete binding and its callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
  public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  // views
  @NonNull
  public final TextView messageText;
}
