/*
 * Kotlin lambda that sits between FunctionSuccessListener and the caller's onQRCodeDetected
 * function. It forwards the barcode list from a successful scan to that function and returns Unit.
 */
package app.scan.qr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

public final class QRCodeCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Function1<List<? extends Barcode>, kotlin.Unit> onQRCodeDetected;

    public QRCodeCallback(Function1 onQRCodeDetected) {
        super(1);
        this.onQRCodeDetected = onQRCodeDetected;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        List<? extends Barcode> list = (List) obj;
        Function1<List<? extends Barcode>, kotlin.Unit> callback = this.onQRCodeDetected;
        // Throws if the scan result is null, so the caller's function only ever receives a
        // non-null list, which may be empty.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        callback.invoke(list);
        return kotlin.Unit.INSTANCE;
    }
}
