// Stand-in for CameraX, which the registry does not serve: thrown when the cameras of the
// device cannot be read.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
