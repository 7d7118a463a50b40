/*
 * Singleton CameraX analyzer that hands each frame to ScannerCamera's barcode processor, with
 * BarcodeResultLogger as the result handler.
 */
package app.scan.qr;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.mlkit.common.MlKitException;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class ImageAnalyzer implements ImageAnalysis.Analyzer {
    public static final ImageAnalyzer instance = new ImageAnalyzer();

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        try {
            // lets the checked MlKitException be caught below
            if (false) {
                throw (MlKitException) null;
            }
            // The static field is read on every frame, so a processor set or cleared later takes
            // effect on the next frame.
            BarcodeProcessor barcodeProcessor = ScannerCamera.barcodeProcessor;
            // With no processor yet, the frame is closed at once so CameraX can keep delivering
            // new frames.
            if (barcodeProcessor != null) {
                barcodeProcessor.detectQRCode(imageProxy, BarcodeResultLogger.instance);
            } else {
                imageProxy.close();
            }
        } catch (MlKitException e) {
            Log.d("CameraXUtils", Intrinsics.stringPlus("bindAnalysisUseCase: ", e.getStackTrace()));
        }
    }
}
