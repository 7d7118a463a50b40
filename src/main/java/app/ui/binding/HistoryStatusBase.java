/*
 * Holds final references to the date and event text views and a RelativeLayout of a history status
 * row. A subclass resolves them from its layout and sets them once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryStatusBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvent;

  public HistoryStatusBase(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView statusBullet
      , RelativeLayout divider
      , TextView tvDate
      , TextView tvEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvDate = tvDate;
    this.tvEvent = tvEvent;
  }
}
