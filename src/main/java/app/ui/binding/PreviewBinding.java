/*
 * Holds the views of an image preview: a close button, a trash button and the zoomImage image
 * view. Fields are final and set once by the constructor, which takes them in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton trash;

  @NonNull
  public final ImageView zoomImage;

  public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageButton closeButton
      , AppCompatImageButton trash
      , ImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.trash = trash;
    this.zoomImage = zoomImage;
  }
}
