// Stand-in for CameraX, which the registry does not serve: the analysis use case. The camera
// hands each frame to the analyzer on the analyzer's executor; while the analyzer still holds a
// frame it has not closed, new frames are dropped, as with the real library's default strategy.
package androidx.camera.core;

import android.media.Image;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Analyzer analyzer;
    private Executor executor;
    private boolean frameInUse;

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /**
     * Called by the camera this analysis is bound to, with each frame. Returns false, and closes
     * the frame, when there is no analyzer or the analyzer still holds the last frame.
     */
    public boolean deliver(final ImageProxy frame) {
        final Analyzer target;
        Executor targetExecutor;
        synchronized (this) {
            target = analyzer;
            targetExecutor = executor;
            if (target == null || frameInUse) {
                frame.close();
                return false;
            }
            frameInUse = true;
        }
        final ImageProxy tracked = new ImageProxy() {
            private boolean closed;

            @Override
            public Image getImage() {
                return frame.getImage();
            }

            @Override
            public ImageInfo getImageInfo() {
                return frame.getImageInfo();
            }

            @Override
            public void close() {
                synchronized (ImageAnalysis.this) {
                    if (closed) {
                        return;
                    }
                    closed = true;
                    frameInUse = false;
                }
                frame.close();
            }
        };
        targetExecutor.execute(new Runnable() {
            @Override
            public void run() {
                target.analyze(tracked);
            }
        });
        return true;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
