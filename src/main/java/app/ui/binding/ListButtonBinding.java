/*
 * Abstract holder for a layout with an action button and a recycler view; the constructor hands
 * binding setup to ViewDataBinding and keeps those two views as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final RecyclerView recyclerView;

    public ListButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton actionButton, TextView titleText,
                                RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

}
