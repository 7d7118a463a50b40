// Stand-in for CameraX, which the registry does not serve: one frame of the camera, as a
// YUV_420_888 image whose Y plane holds the picture's luminance and whose chroma is neutral.
package androidx.camera.lifecycle;

import android.graphics.ImageFormat;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.Arrays;

final class CameraFrame implements ImageProxy {
    private final FrameImage image;

    CameraFrame(byte[] luminance, int width, int height, long timestamp) {
        byte[] chroma = new byte[(width / 2) * (height / 2)];
        // Both chroma planes hold 128 at every sample, so each frame carries luminance only. For
        // example, a 640×480 frame gets two 320×240 chroma planes.
        Arrays.fill(chroma, (byte) 128);
        image = new FrameImage(width, height, timestamp, new Image.Plane[]{
                new FramePlane(luminance, width), new FramePlane(chroma, width / 2), new FramePlane(chroma.clone(), width / 2)});
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public ImageInfo getImageInfo() {
        return new ImageInfo() {
            @Override
            public int getRotationDegrees() {
                // Rotation is fixed at 0 in this stub, whatever the device orientation.
                return 0;
            }
        };
    }

    @Override
    public void close() {
        image.close();
    }

    private static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp;
        private Plane[] planes;

        FrameImage(int width, int height, long timestamp, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            this.planes = planes;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            // Transform and scaling mode are likewise fixed at 0.
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public synchronized Plane[] getPlanes() {
            if (planes == null) {
                throw new IllegalStateException("Image is already closed");
            }
            return planes;
        }

        @Override
        public synchronized void close() {
            planes = null;
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        FramePlane(byte[] bytes, int rowStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
