/*
 * Default result handler for barcode scans that logs each decoded value and posts it through
 * LiveDataRegistry with the id 9.
 */
package app.scan.qr;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.livedata.LiveDataRegistry;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

public final class BarcodeResultLogger extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final BarcodeResultLogger instance = new BarcodeResultLogger();

    public BarcodeResultLogger() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        List<? extends Barcode> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "barcode");
        // An empty list is a normal success with nothing found, so it is logged but nothing is
        // posted.
        if (list.isEmpty()) {
            Log.d("CameraXUtils", "onSuccess: barcode is empty");
        }
        for (Barcode barcode : list) {
            Log.d("CameraXUtils", Intrinsics.stringPlus("onSuccess: ", barcode.getRawValue()));
            // Posted once per barcode, so a frame holding two codes posts two values in list
            // order.
            LiveDataRegistry.INSTANCE.post(9, barcode.getRawValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
