package app.scan;

import android.content.Context;

import androidx.camera.view.PreviewView;

import f.d.b.CameraFilter;
import f.d.b.CameraSelector;
import f.d.b.u1.LensFacingCameraFilter;
import f.d.c.ProcessCameraProvider;
import f.q.LifecycleOwner;
import f.q.Observer;

import app.scan.qr.ScannerCamera;

import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Binds the back-facing camera to the scanner once the camera provider becomes available.
 */
public final class CameraProviderObserver implements Observer {
    public final ScanFragment fragment;

    public CameraProviderObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ScanFragment fragment = this.fragment;
        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;
        // Stored even when null, so a null value clears the fragment's provider.
        fragment.cameraProvider = cameraProvider;
        if (cameraProvider != null) {
            LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            PreviewView previewView = fragment.binding.scannerContainer;
            Context context = fragment.requireContext();
            LinkedHashSet<CameraFilter> filters = new LinkedHashSet<>();
            // 1: back-facing lens
            filters.add(new LensFacingCameraFilter(1));
            CameraSelector cameraSelector = new CameraSelector(filters);
            ScannerCamera.cameraSelector = cameraSelector;
            Objects.requireNonNull(cameraSelector);
            // the selector throws when no available camera matches it
            boolean hasCamera = true;
            try {
                cameraSelector.d(cameraProvider.c.f_3.a());
            } catch (IllegalArgumentException e) {
                hasCamera = false;
            }
            if (hasCamera) {
                // These fields are set, and the bind calls run, only after a matching camera is
                // confirmed.
                ScannerCamera.cameraProvider = cameraProvider;
                ScannerCamera.lifecycleOwner = lifecycleOwner;
                ScannerCamera.previewView = previewView;
                ScannerCamera.context = context;
                ScannerCamera.bindPreview();
                ScannerCamera.bindAnalysis();
            }
        }
    }
}
