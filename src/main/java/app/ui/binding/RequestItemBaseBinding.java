/*
 * Holds the views of one request list row as final fields: the type icon, the type, date,
 * requester, reference and status texts, and the root constraint layout. A concrete subclass
 * passes the views in once through the constructor. Callers then read and set these views
 * directly, and no field can be swapped afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RequestItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRequestTypeItem;

  @NonNull
  public final TextView tvRequestType;

  @NonNull
  public final TextView tvSubmittedDate;

  @NonNull
  public final TextView tvRequesterName;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ConstraintLayout rootLayout;

  public RequestItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView statusIcon
      , ImageView ivRequestTypeItem
      , TextView tvRequestType
      , TextView tvSubmittedDate
      , TextView tvRequesterName
      , TextView tvReferenceNumber
      , TextView tvStatus
      , ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull only documents intent; the constructor stores whatever it receives, null included,
    // and nothing checks it at run time.
    this.ivRequestTypeItem = ivRequestTypeItem;
    this.tvRequestType = tvRequestType;
    this.tvSubmittedDate = tvSubmittedDate;
    this.tvRequesterName = tvRequesterName;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvStatus = tvStatus;
    this.rootLayout = rootLayout;
  }
}
