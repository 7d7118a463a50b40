/*
 * Abstract holder for a selection screen with a recycler view, a progress bar, a headline, two
 * linear layouts and three included bindings for a toolbar, a no-internet layout and an error
 * layout. The constructor hands binding setup to ViewDataBinding and keeps each of these as a
 * public final field. noInternet, someError and toolbar are second names for those three included
 * binding objects, so either name reaches the same instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSelectionBinding extends ViewDataBinding {

    public final NoInternetBinding noInternetLayout;
    // noInternetLayout under the name some callers use
    public final NoInternetBinding noInternet;

    public final LinearLayout minorLayout;

    public final ProgressBar progressCircular;

    public final RecyclerView recyclerView;

    public final SomeErrorBinding someErrorLayout;
    // someErrorLayout under the name some callers use
    public final SomeErrorBinding someError;

    public final LinearLayout sideLayout;

    public final ToolbarBinding toolbarLayout;
    // toolbarLayout under the name some callers use
    public final ToolbarBinding toolbar;

    public final TextView headlineText;

    public RecyclerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       NoInternetBinding noInternetLayout, LinearLayout minorLayout,
                                       ProgressBar progressCircular, RecyclerView recyclerView,
                                       SomeErrorBinding someErrorLayout, LinearLayout sideLayout,
                                       ToolbarBinding toolbarLayout, TextView headlineText,
                                       ConstraintLayout vMinor) {
        // Each alias is assigned right after its main field and from that field; because both are
        // final, the two names hold the same reference for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.noInternetLayout = noInternetLayout;
        this.noInternet = this.noInternetLayout;
        this.minorLayout = minorLayout;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
        this.someErrorLayout = someErrorLayout;
        this.someError = this.someErrorLayout;
        this.sideLayout = sideLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = this.toolbarLayout;
        this.headlineText = headlineText;
    }

}
