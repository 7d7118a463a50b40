/*
 * Resolves a camera provider future and writes its value into
 * ScannerCamera.cameraProviderLiveData. A failed future or an interrupted wait is logged instead
 * of thrown.
 */
package app.scan.qr;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Publishes the resolved camera provider to ScannerCamera.cameraProviderLiveData.
 */
public final class CameraProviderRunnable implements Runnable {
    public final ListenableFuture cameraProviderFuture;

    public CameraProviderRunnable(ListenableFuture cameraProviderFuture) {
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // get() blocks the calling thread until the future completes, so running this early makes
        // it wait.
        Future future = this.cameraProviderFuture;
        Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
        try {
            MutableLiveData cameraProviderLiveData = ScannerCamera.cameraProviderLiveData;
            // Throws if ScannerCamera has not yet created the live data; the catch below does not
            // handle that NullPointerException.
            Intrinsics.checkNotNull(cameraProviderLiveData);
            // setValue is the main-thread setter of MutableLiveData, so this must run on the main
            // thread or it throws.
            cameraProviderLiveData.setValue(future.get());
        } catch (ExecutionException | InterruptedException e) {
            // On failure the live data keeps its previous value; the error is logged.
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that get() cleared, so code further up the stack can
                // still see the interruption.
                Thread.currentThread().interrupt();
            }
            Log.e("CameraXUtils", "Unhandled exception", e);
        }
    }
}
