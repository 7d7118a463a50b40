/*
 * Adapts a Kotlin no-argument function into a view click listener that runs the function on each
 * click, whichever view was clicked.
 */
package app.env.switcher;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.action;
        // Throws if no function was supplied, so a click never runs a null action.
        Intrinsics.checkNotNullParameter(function0, "$action");
        function0.invoke();
    }
}
