// Stand-in for CameraX, which the registry does not serve: what a bound camera does (preview,
// analysis).
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
