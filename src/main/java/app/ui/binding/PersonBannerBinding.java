/*
 * Abstract base for the person banner binding; its constructor takes the banner's button, icons,
 * layouts, spinner, list and message texts in a fixed order, forwards only the binding component,
 * root and field count to ViewDataBinding, and exposes no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class PersonBannerBinding extends ViewDataBinding {

    public PersonBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnViewApproved, ImageView groupIcon, ImageView ivIndicator, ConstraintLayout mainLayout, ConstraintLayout personBannerLayout, ProgressBar progressCircular, RecyclerView rvLayout, TextView tvNotificationMessage, TextView tvTitleParent, RelativeLayout vNoItemMessage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
