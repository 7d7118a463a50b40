package app.scan.qr;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * The scanner's camera state, shared by the scan screen and the QR helpers: the camera provider
 * LiveData, the selected camera, the preview it draws on and the barcode processor the analysis
 * feeds.
 */
public final class ScannerCamera {
    public static MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;
    public static ProcessCameraProvider cameraProvider;
    public static CameraSelector cameraSelector;
    public static LifecycleOwner lifecycleOwner;
    public static PreviewView previewView;
    public static Context context;
    public static BarcodeProcessor barcodeProcessor;
    public static ImageAnalysis imageAnalysis;

    private ScannerCamera() {
    }

    /**
     * Shows the selected camera's frames in the preview view, for as long as the lifecycle owner
     * is started.
     */
    public static void bindPreview() {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview);
    }

    /**
     * Feeds every frame of the selected camera to ImageAnalyzer, which hands it to a new barcode
     * processor.
     */
    public static void bindAnalysis() {
        barcodeProcessor = new BarcodeProcessor();
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        imageAnalysis = analysis;
        analysis.setAnalyzer(ContextCompat.getMainExecutor(context), ImageAnalyzer.instance);
        cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, analysis);
    }

    /**
     * Scanning stops by closing the processor's scanner and pausing it, and a paused processor
     * only closes the frames it is handed. So scanning resumes with a new analysis and a new
     * processor.
     */
    public static void resumeScanning() {
        if (cameraProvider != null && imageAnalysis != null) {
            cameraProvider.unbind(imageAnalysis);
            bindAnalysis();
        } else {
            barcodeProcessor = new BarcodeProcessor();
        }
    }
}
