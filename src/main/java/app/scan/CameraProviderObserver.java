/*
 * Receives the camera provider and stores it on the fragment. When a back camera is available, it
 * copies the provider, the view's lifecycle owner, the preview view and the context into
 * ScannerCamera's static fields. It then binds the preview and then the analysis. Those fields
 * must be filled before the two bind calls, because the calls take no arguments.
 */
package app.scan;

import android.content.Context;

import androidx.camera.view.PreviewView;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.scan.qr.ScannerCamera;

import java.util.Objects;

public final class CameraProviderObserver implements Observer {
    public final ScanFragment fragment;

    public CameraProviderObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ScanFragment fragment = this.fragment;
        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;
        // The provider is stored even when it is null, so a null emission clears the fragment's
        // provider and binds nothing.
        fragment.cameraProvider = cameraProvider;
        if (cameraProvider != null) {
            LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            PreviewView previewView = fragment.binding.scannerView;
            Context context = fragment.requireContext();
            // back-facing lens
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            // The selector is written to ScannerCamera before the availability check, so it stays
            // set even when no matching camera is found.
            ScannerCamera.cameraSelector = cameraSelector;
            Objects.requireNonNull(cameraSelector);
            // false when no available camera matches the selector
            boolean hasCamera = true;
            try {
                hasCamera = cameraProvider.hasCamera(cameraSelector);
            } catch (CameraInfoUnavailableException e) {
                // A failure to read camera info is treated like a missing camera, so nothing is
                // bound and no error reaches the caller.
                hasCamera = false;
            }
            if (hasCamera) {
                ScannerCamera.cameraProvider = cameraProvider;
                ScannerCamera.lifecycleOwner = lifecycleOwner;
                ScannerCamera.previewView = previewView;
                ScannerCamera.context = context;
                // The preview is bound before the analysis step.
                ScannerCamera.bindPreview();
                ScannerCamera.bindAnalysis();
            }
        }
    }
}
