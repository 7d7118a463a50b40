/*
 * Failure handler for barcode scans that logs the exception's localized message at debug level and
 * swallows it, so a failed frame only produces a log line.
 */
package app.scan.qr;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ExceptionLogger instance = new ExceptionLogger();

    public ExceptionLogger() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "it");
        // If the localized message is null, stringPlus appends the text null.
        Log.d("VisionProcessorBase", Intrinsics.stringPlus("requestDetectInImage: ", exc.getLocalizedMessage()));
        return kotlin.Unit.INSTANCE;
    }
}
