package app.scan.qr;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Attached as the last listener on the scan task in BarcodeProcessor.detectQRCode; it is the one
 * place imageProxy is closed.
 */
public final class CloseImageListener implements OnCompleteListener {
    public final ImageProxy imageProxy;

    public CloseImageListener(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Runs whether the scan succeeded or failed; only the captured frame matters.
        this.imageProxy.close();
    }
}
