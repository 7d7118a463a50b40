package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the included request_toolbar layout. The screens in this package hold it as their
 * toolbarLayout field.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final AppCompatImageView logoImage;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton menuButton;

    public final AppCompatImageButton searchButton;

    public final AppCompatImageView avatarImage;

    public final TextView titleText;

    public final RelativeLayout toolbarLayout;

    public final AppCompatImageButton actionButton;

    public final AppCompatImageButton closeButton;

    public final AppCompatImageButton createButton;

    public final AppCompatImageButton requestBellAction;

    public final ProgressBar progressBck;

    // the same views under the names some callers use
    public final AppCompatImageButton navigationButton;

    public final TextView title;

    public final TextView toolbarTitle;

    /**
     * Parameters are matched by position. The image buttons share one type, and so do the
     * two image views, so a caller that swaps them still compiles.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView logoImage, AppCompatImageButton backButton,
                             AppCompatImageButton menuButton, AppCompatImageButton searchButton,
                             AppCompatImageView avatarImage, TextView titleText, LinearLayout llHistory,
                             LinearLayout textLayout, LinearLayout llBackButton,
                             TextView workDescription, RelativeLayout toolbarLayout,
                             AppCompatImageButton actionButton, AppCompatImageButton closeButton,
                             AppCompatImageButton createButton, AppCompatImageButton requestBellAction,
                             ProgressBar progressBck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.createButton = createButton;
        this.requestBellAction = requestBellAction;
        this.progressBck = progressBck;
        this.navigationButton = backButton;
        this.title = titleText;
        this.toolbarTitle = titleText;
    }

}
