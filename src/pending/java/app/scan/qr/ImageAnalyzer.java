package app.scan.qr;

import android.util.Log;

import b.q.b.i_2;

import com.google.mlkit.common.MlKitException;

import f.d.b.b1;
import f.d.b.g1;

/**
 * Per-frame analyzer that feeds every camera frame to the shared barcode processor.
 */
public final class ImageAnalyzer implements b1.a {
    public static final ImageAnalyzer instance = new ImageAnalyzer();

    @Override // f.d.b.b1.a
    public final void a(g1 imageProxy) {
        i_2.e(imageProxy, "imageProxy");
        try {
            // lets the checked MlKitException be caught below
            if (false) {
                throw (MlKitException) null;
            }
            BarcodeProcessor barcodeProcessor = CameraXUtilsKt.barcodeProcessor;
            // With no processor set, the frame is skipped and no scan runs.
            if (barcodeProcessor != null) {
                barcodeProcessor.detectQRCode(imageProxy, BarcodeResultLogger.instance);
            }
        } catch (MlKitException e) {
            // Logs the stack trace array, not the message.
            Log.d("CameraXUtils", i_2.k("bindAnalysisUseCase: ", e.getStackTrace()));
        }
    }
}
