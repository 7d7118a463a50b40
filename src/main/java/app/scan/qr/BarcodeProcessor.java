/*
 * Runs QR-only ML Kit detection on CameraX frames. detectQRCode reads the paused flag, then hands
 * the frame to the scanner and chains three listeners in order. Results go to the caller's
 * function and failures go to ExceptionLogger, both through the shared SerialExecutor, and
 * completion closes the frame.
 */
package app.scan.qr;

import android.graphics.ImageFormat;
import android.media.Image;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import androidx.camera.core.ImageProxy;

import java.util.List;
import java.util.concurrent.Executor;

public final class BarcodeProcessor {

    public final BarcodeScanner barcodeScanner;
    /**
     * The success and failure listeners both run through this wrapper, so once its shutdown flag
     * is set, results and errors are dropped rather than delivered.
     */
    public final SerialExecutor executor;
    public final List<Integer> formats;
    /**
     * Checked once per call, so a frame already handed to the scanner still completes and is
     * delivered even if the flag changes meanwhile.
     */
    public boolean paused;

    public BarcodeProcessor() {
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
        BarcodeScanner scanner = BarcodeScanning.getClient(options);
        Intrinsics.checkNotNullExpressionValue(scanner, "getClient(\n        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()\n    )");
        this.barcodeScanner = scanner;
        Executor executor = TaskExecutors.MAIN_THREAD;
        Intrinsics.checkNotNullExpressionValue(executor, "MAIN_THREAD");
        this.executor = new SerialExecutor(executor);
        this.formats = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf((int) ImageFormat.YUV_420_888)});
        this.formats.addAll(kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(39), 40}));
    }

    /**
     * While paused, the frame is closed and no scan or logging happens.
     */
    public final void detectQRCode(ImageProxy imageProxy, Function1<? super List<? extends Barcode>, kotlin.Unit> onQRCodeDetected) {
        Intrinsics.checkNotNullParameter(onQRCodeDetected, "onQRCodeDetected");
        if (!this.paused) {
            Image image = imageProxy.getImage();
            // A proxy with no backing image makes this throw before any listener is attached.
            Intrinsics.checkNotNull(image);
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            // The rotation tells ML Kit how far to turn the frame to make it upright, so codes in
            // a sideways sensor frame still decode.
            InputImage inputImage = InputImage.fromMediaImage(image, rotation);
            Intrinsics.checkNotNullExpressionValue(inputImage, "fromMediaImage(\n                imageProxy?.image!!,\n                imageProxy?.imageInfo.rotationDegrees\n            )");
            Task<List<Barcode>> processTask = this.barcodeScanner.process(inputImage);
            Intrinsics.checkNotNullExpressionValue(processTask, "barcodeScanner.process(bitmap)");
            SerialExecutor serialExecutor = this.executor;
            QRCodeCallback qrCodeCallback = new QRCodeCallback(onQRCodeDetected);
            Task<List<Barcode>> successTask = processTask.addOnSuccessListener(serialExecutor, new FunctionSuccessListener(qrCodeCallback));
            Intrinsics.checkNotNullExpressionValue(successTask, "addOnSuccessListener(executor, OnSuccessListener(function))");
            Task<List<Barcode>> failureTask = successTask.addOnFailureListener(this.executor, new FunctionFailureListener(ExceptionLogger.instance));
            Intrinsics.checkNotNullExpressionValue(failureTask, "addOnFailureListener(executor, OnFailureListener(listener))");
            // Fires on success and failure alike, so each scanned frame is closed; CameraX
            // delivers no further analysis frames until the current one is closed.
            failureTask.addOnCompleteListener(new CloseImageListener(imageProxy));
        } else {
            imageProxy.close();
        }
    }
}
