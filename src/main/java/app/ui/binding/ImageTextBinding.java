/*
 * Abstract base for an icon-and-label row, storing the icon image and option text; the
 * LinearLayout container passed to the constructor gets no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Fields follow argument position: the first view is the icon, the second the title text.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgIcon, TextView tvOption, LinearLayout layGeneralOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = imgIcon;
        this.titleText = tvOption;
    }
    
}
