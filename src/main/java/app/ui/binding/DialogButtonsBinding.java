/*
 * Abstract base for a dialog's button row, keeping the primary, secondary and tertiary buttons as
 * fields; the icon and two text views passed to the constructor get no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;

    /**
     * Buttons are matched by position: the second, fourth and sixth view arguments become primary,
     * secondary and tertiary.
     */
    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, MaterialButton primaryButton, TextView standardPeriodDurationKey, MaterialButton secondaryButton, TextView periodDurationMonthsValue, MaterialButton tertiaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
}
