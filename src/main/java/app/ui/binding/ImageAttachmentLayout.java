/*
 * Holds final references to an add-image button and an attachment RecyclerView. A subclass
 * resolves both from its inflated layout and passes them in once.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ImageAttachmentLayout extends ViewDataBinding {
  @NonNull
  public final MaterialButton addImageButton;

  @NonNull
  public final RecyclerView attachmentRecyclerview;

  /**
   * The button comes before the list in the parameter order that subclasses cast against.
   */
  public ImageAttachmentLayout(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton addImageButton
      , RecyclerView attachmentRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageButton = addImageButton;
    this.attachmentRecyclerview = attachmentRecyclerview;
  }
}
