package app.scan.qr;

import f.d.b.g1;

/**
 * Attached as the last listener on the scan task in BarcodeProcessor.detectQRCode; it is the one
 * place imageProxy is closed.
 */
public final class CloseImageListener implements g.h.a.c.o.f_2 {
    public final g1 imageProxy;

    public CloseImageListener(g1 imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override // g.h.a.c.o.f_2
    public final void a(Object obj) {
        // The listener argument is ignored; only the captured frame matters.
        this.imageProxy.close();
    }
}
