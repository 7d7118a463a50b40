/*
 * Abstract base for the help contact binding; its constructor hands only the binding component,
 * root view and local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HelpBaseBinding extends ViewDataBinding {

    public HelpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView tvEmailId, TextView tvEmailTxt, TextView tvHelpWeb,
                              TextView tvNeedHelp) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
