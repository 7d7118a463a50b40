package app.scan.qr;

import b.q.a.l_2;
import b.q.b.i_2;

/**
 * Adapts a one-argument handler to the failure-listener interface.
 */
public final class FunctionFailureListener implements g.h.a.c.o.e_2 {
    public final l_2 handler;

    public FunctionFailureListener(l_2 handler) {
        this.handler = handler;
    }

    @Override // g.h.a.c.o.e_2
    public final void c(Exception exc) {
        l_2 function = this.handler;
        i_2.e(function, "$tmp0");
        i_2.e(exc, "p0");
        // The exception reaches handler unchanged, and handler's return value is dropped.
        function.invoke(exc);
    }
}
