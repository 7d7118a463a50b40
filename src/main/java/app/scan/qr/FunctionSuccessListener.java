/*
 * Adapts a Kotlin one-argument function to OnSuccessListener, passing the task result to it
 * unchanged.
 */
package app.scan.qr;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionSuccessListener implements OnSuccessListener {
    public final Function1 handler;

    public FunctionSuccessListener(Function1 handler) {
        this.handler = handler;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 function = this.handler;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Unlike the failure adapter, this does not null-check the result, so a null result
        // reaches the handler as it is.
        function.invoke(obj);
    }
}
