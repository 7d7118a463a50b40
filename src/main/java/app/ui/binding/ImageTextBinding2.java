/*
 * Abstract holder for an icon, a name, a reference number, a date and a status text inside a
 * constraint layout. The constructor hands binding setup to ViewDataBinding and keeps each of
 * these views as a public final field for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    public final TextView refNumberText;

    public final TextView dateText;

    public final TextView statusText;

    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView iconImage, ConstraintLayout rootLayout, TextView nameText,
                                TextView refNumberText, TextView dateText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.refNumberText = refNumberText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

}
