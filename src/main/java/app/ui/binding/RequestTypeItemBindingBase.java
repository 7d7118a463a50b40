/*
 * Gives final references to the views of one request type tile: the card, its icon, the icon's
 * container and the type name. A concrete subclass passes them in once, and callers set the image,
 * text and click handling through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RequestTypeItemBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialCardView requestTypeCard;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final ConstraintLayout typeIconContainer;

  public RequestTypeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialCardView requestTypeCard
      , ImageView typeIcon
      , TextView typeName
      , ConstraintLayout typeIconContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestTypeCard = requestTypeCard;
    this.typeIcon = typeIcon;
    this.typeName = typeName;
    this.typeIconContainer = typeIconContainer;
  }
}
