// Stand-in for CameraX (camera-core): which camera to bind; this device has one, at the back.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
