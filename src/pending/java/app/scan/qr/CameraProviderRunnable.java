package app.scan.qr;

import android.util.Log;

import b.q.b.i_2;

import f.q.o_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Publishes the resolved camera provider to CameraXUtilsKt.cameraProviderLiveData.
 */
public final class CameraProviderRunnable implements Runnable {
    public final g.h.b.a.a.a cameraProviderFuture;

    public CameraProviderRunnable(g.h.b.a.a.a cameraProviderFuture) {
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future future = this.cameraProviderFuture;
        i_2.e(future, "$cameraProviderFuture");
        try {
            o_2 cameraProviderLiveData = CameraXUtilsKt.cameraProviderLiveData;
            i_2.c(cameraProviderLiveData);
            // get() blocks until the future settles, so this should run only after it completes,
            // or the calling thread waits.
            cameraProviderLiveData.k(future.get());
        } catch (ExecutionException | InterruptedException e) {
            // On failure the live data keeps its previous value; the error is only logged.
            Log.e("CameraXUtils", "Unhandled exception", e);
        }
    }
}
