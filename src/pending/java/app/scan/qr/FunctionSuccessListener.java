package app.scan.qr;

import b.q.a.l_2;
import b.q.b.i_2;

/**
 * Adapts a one-argument handler to the success-listener interface.
 */
public final class FunctionSuccessListener implements g.h.a.c.o.f_2 {
    public final l_2 handler;

    public FunctionSuccessListener(l_2 handler) {
        this.handler = handler;
    }

    @Override // g.h.a.c.o.f_2
    public final void a(Object obj) {
        l_2 function = this.handler;
        i_2.e(function, "$tmp0");
        // The result passes to handler untouched, and whatever handler returns is ignored.
        function.invoke(obj);
    }
}
