package app.scan.qr;

import android.util.Log;

import b.q.a.l_2;
import b.q.b.i_2;

import app.livedata.LiveDataRegistry;

import java.util.List;

/**
 * Default result handler; it logs each barcode and publishes its value.
 */
public final class BarcodeResultLogger extends b.q.b.k_2 implements l_2 {
    public static final BarcodeResultLogger instance = new BarcodeResultLogger();

    public BarcodeResultLogger() {
        super(1);
    }

    @Override // b.q.a.l_2
    public Object invoke(Object obj) {
        List<? extends g.h.e.b.a.a> list = (List) obj;
        i_2.e(list, "barcode");
        // An empty result is logged but nothing is posted.
        if (list.isEmpty()) {
            Log.d("CameraXUtils", "onSuccess: barcode is empty");
        }
        for (g.h.e.b.a.a barcode : list) {
            Log.d("CameraXUtils", i_2.k("onSuccess: ", barcode.c.zzc()));
            // One post per barcode under key 9, so a frame holding several codes posts several
            // times in list order.
            LiveDataRegistry.INSTANCE.post(9, barcode.c.zzc());
        }
        return b.k_2.a;
    }
}
