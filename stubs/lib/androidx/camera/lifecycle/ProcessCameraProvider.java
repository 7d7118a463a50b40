// Stand-in for CameraX, which the registry does not serve: the camera provider of the process.
// A camera is a device, so this one has no sensor: the device has one back camera, and its
// frames are the image files that a run or a test hands to deliverFrame(File). Each frame goes to
// the analyses bound to a lifecycle that is at least started; a use case stays bound until it is
// unbound or its lifecycle is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final Camera BACK_CAMERA = new Camera() {
    };

    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ReadyFuture<>(INSTANCE);
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        Integer lensFacing = cameraSelector.getLensFacing();
        // The stub device has only a back camera, so it reports any other lens facing as absent.
        return lensFacing == null || lensFacing == CameraSelector.LENS_FACING_BACK;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        Integer lensFacing = cameraSelector.getLensFacing();
        if (lensFacing != null && lensFacing != CameraSelector.LENS_FACING_BACK) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        boolean newOwner;
        synchronized (bound) {
            for (UseCase useCase : useCases) {
                LifecycleOwner owner = bound.get(useCase);
                if (owner != null && owner != lifecycleOwner) {
                    throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
                }
            }
            newOwner = !bound.containsValue(lifecycleOwner);
            for (UseCase useCase : useCases) {
                bound.put(useCase, lifecycleOwner);
            }
        }
        if (newOwner) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        unbindOwner(source);
                    }
                }
            });
        }
        return BACK_CAMERA;
    }

    public void unbind(UseCase... useCases) {
        synchronized (bound) {
            for (UseCase useCase : useCases) {
                bound.remove(useCase);
            }
        }
    }

    public void unbindAll() {
        synchronized (bound) {
            bound.clear();
        }
    }

    private void unbindOwner(LifecycleOwner owner) {
        synchronized (bound) {
            Iterator<LifecycleOwner> owners = bound.values().iterator();
            while (owners.hasNext()) {
                if (owners.next() == owner) {
                    owners.remove();
                }
            }
        }
    }

    /**
     * Shows the camera the picture in this image file (PNG, JPEG, GIF or BMP): each analysis bound
     * to a started lifecycle gets it as a YUV_420_888 frame. Returns how many analyzers took it.
     */
    public static int deliverFrame(File imageFile) throws IOException {
        BufferedImage picture = ImageIO.read(imageFile);
        if (picture == null) {
            throw new IOException("Not an image file: " + imageFile);
        }
        // Clearing the low bit drops the last column or row of an odd-sized picture, so the
        // half-size chroma planes fit exactly. For example, a 641×481 picture gives a 640×480
        // frame.
        int width = picture.getWidth() & ~1;
        int height = picture.getHeight() & ~1;
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = picture.getRGB(x, y);
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // Integer luma with 0.299, 0.587 and 0.114 weights: white (255,255,255) gives
                // 255255/1000 = 255. The byte cast stores values above 127 as negative, so readers
                // mask with 0xff.
                luminance[y * width + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        List<ImageAnalysis> analyses = new ArrayList<>();
        synchronized (INSTANCE.bound) {
            for (Map.Entry<UseCase, LifecycleOwner> entry : INSTANCE.bound.entrySet()) {
                if (entry.getKey() instanceof ImageAnalysis
                        && entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    analyses.add((ImageAnalysis) entry.getKey());
                }
            }
        }
        int taken = 0;
        for (ImageAnalysis analysis : analyses) {
            // Each analysis gets its own frame object over the same luminance array, with a
            // timestamp read separately from System.nanoTime.
            if (analysis.deliver(new CameraFrame(luminance, width, height, System.nanoTime()))) {
                taken++;
            }
        }
        return taken;
    }

    /** The provider is ready at once. */
    private static final class ReadyFuture<V> implements ListenableFuture<V> {
        private final V value;

        ReadyFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
