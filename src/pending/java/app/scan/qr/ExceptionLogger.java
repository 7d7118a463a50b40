package app.scan.qr;

import android.util.Log;

import b.q.a.l_2;
import b.q.b.i_2;

/**
 * Failure handler for scan tasks; it only logs and never rethrows.
 */
public final class ExceptionLogger extends b.q.b.k_2 implements l_2 {
    public static final ExceptionLogger instance = new ExceptionLogger();

    public ExceptionLogger() {
        super(1);
    }

    @Override // b.q.a.l_2
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        i_2.e(exc, "it");
        // Only the localized message is logged; the stack trace is dropped.
        Log.d("VisionProcessorBase", i_2.k("requestDetectInImage: ", exc.getLocalizedMessage()));
        return b.k_2.a;
    }
}
