/*
 * Abstract holder for a status layout with a linear-layout root, an included toolbar binding and a
 * linear layout used as the status background. The constructor keeps these three as public final
 * fields for a subclass and its callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageStatusBinding extends ViewDataBinding {
  public ImageStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LinearLayout root, ToolbarBinding requestToolbarLayout,
      TextView dateText, TextView statusText, LinearLayout statusBackgroundMocker) {
    super(_bindingComponent, _root, _localFieldCount);
    // The argument named root is stored as rootLayout.
    this.rootLayout = root;
    this.requestToolbarLayout = requestToolbarLayout;
    this.statusBackgroundMocker = statusBackgroundMocker;
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ToolbarBinding requestToolbarLayout;

  @NonNull
  public final LinearLayout statusBackgroundMocker;
}
