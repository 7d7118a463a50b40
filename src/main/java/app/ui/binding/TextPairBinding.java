/*
 * Abstract holder for a title and a subtitle text inside a constraint layout; the constructor
 * hands binding setup to ViewDataBinding and keeps the layout and both texts as public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
                              TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
