package app.scan.qr;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Attached as the last listener on the scan task in BarcodeProcessor.detectQRCode; it is the one
 * place imageProxy is closed.
 */
public final class CloseImageListener implements OnSuccessListener {
    public final ImageProxy imageProxy;

    public CloseImageListener(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The listener argument is ignored; only the captured frame matters.
        this.imageProxy.close();
    }
}
