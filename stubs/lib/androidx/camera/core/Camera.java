// Stand-in for CameraX, which the registry does not serve: the camera that use cases are
// bound to.
package androidx.camera.core;

public interface Camera {
}
