/*
 * Adapts a Kotlin one-argument function to the Play services OnFailureListener interface. Each
 * task exception passes straight to the function, and its return value is discarded.
 */
package app.scan.qr;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionFailureListener implements OnFailureListener {
    public final Function1 handler;

    public FunctionFailureListener(Function1 handler) {
        this.handler = handler;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Function1 function = this.handler;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(exc, "p0");
        function.invoke(exc);
    }
}
