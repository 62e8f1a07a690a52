// Stand-in for CameraX (camera-core): the base of what a camera is bound for (preview, capture).
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
