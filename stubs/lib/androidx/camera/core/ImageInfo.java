// Stand-in for CameraX, which the registry does not serve: facts about a camera frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
