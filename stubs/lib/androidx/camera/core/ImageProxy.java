// Stand-in for CameraX, which the registry does not serve: a camera frame handed to an
// analyzer, which closes it when done.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
