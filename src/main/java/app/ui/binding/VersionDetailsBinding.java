/*
 * Holds two text views, a version label and its value, as final fields set once; callers write the
 * version into versionValue.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VersionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView versionValue;

  public VersionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView versionLabel
      , TextView versionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionLabel = versionLabel;
    this.versionValue = versionValue;
  }
}
