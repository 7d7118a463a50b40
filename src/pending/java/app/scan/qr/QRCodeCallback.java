package app.scan.qr;

import b.q.a.l_2;
import b.q.b.i_2;

import java.util.List;

/**
 * Passes the detected list straight to onQRCodeDetected.
 */
public final class QRCodeCallback extends b.q.b.k_2 implements l_2 {
    public final l_2<List<? extends g.h.e.b.a.a>, b.k_2> onQRCodeDetected;

    public QRCodeCallback(l_2 onQRCodeDetected) {
        super(1);
        this.onQRCodeDetected = onQRCodeDetected;
    }

    @Override // b.q.a.l_2
    public Object invoke(Object obj) {
        List<? extends g.h.e.b.a.a> list = (List) obj;
        l_2<List<? extends g.h.e.b.a.a>, b.k_2> callback = this.onQRCodeDetected;
        i_2.d(list, "it");
        // An empty list is also forwarded; callers must handle it.
        callback.invoke(list);
        return b.k_2.a;
    }
}
