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
    // backButton under the name some callers use
    public final AppCompatImageButton leftIcon;
    // backButton under the name some callers use
    public final AppCompatImageButton btnCancel;
    // backButton under the name some callers use
    public final AppCompatImageButton leftButton;
    // backButton under the name some callers use
    public final AppCompatImageButton btnBack;
    // backButton under the name some callers use
    public final AppCompatImageButton back;
    // backButton under the name some callers use
    public final AppCompatImageButton backImg;

    public final AppCompatImageButton menuButton;
    // menuButton under the name some callers use
    public final AppCompatImageButton menuIcon;

    public final AppCompatImageButton searchButton;

    public final AppCompatImageView avatarImage;

    public final TextView titleText;
    // titleText under the name some callers use
    public final TextView reserveTitle;
    // titleText under the name some callers use
    public final TextView tvTopBanner;
    // titleText under the name some callers use
    public final TextView tvTitle;

    public final RelativeLayout toolbarLayout;

    public final AppCompatImageButton actionButton;
    // actionButton under the name some callers use
    public final AppCompatImageButton filter;
    // actionButton under the name some callers use
    public final AppCompatImageButton endIcon;
    // actionButton under the name some callers use
    public final AppCompatImageButton actionIcon;
    // actionButton under the name some callers use
    public final AppCompatImageButton btnGo;
    // actionButton under the name some callers use
    public final AppCompatImageButton rightButton;

    public final AppCompatImageButton closeButton;
    // closeButton under the name some callers use
    public final AppCompatImageButton ivClose;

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
        this.leftIcon = this.backButton;
        this.btnCancel = this.backButton;
        this.leftButton = this.backButton;
        this.btnBack = this.backButton;
        this.back = this.backButton;
        this.backImg = this.backButton;
        this.menuButton = menuButton;
        this.menuIcon = this.menuButton;
        this.searchButton = searchButton;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.reserveTitle = this.titleText;
        this.tvTopBanner = this.titleText;
        this.tvTitle = this.titleText;
        this.toolbarLayout = toolbarLayout;
        this.actionButton = actionButton;
        this.filter = this.actionButton;
        this.endIcon = this.actionButton;
        this.actionIcon = this.actionButton;
        this.btnGo = this.actionButton;
        this.rightButton = this.actionButton;
        this.closeButton = closeButton;
        this.ivClose = this.closeButton;
        this.createButton = createButton;
        this.requestBellAction = requestBellAction;
        this.progressBck = progressBck;
        this.navigationButton = backButton;
        this.title = titleText;
        this.toolbarTitle = titleText;
    }

}
