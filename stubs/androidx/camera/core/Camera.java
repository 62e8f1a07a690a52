// Stand-in for CameraX (camera-core): a camera bound to a lifecycle, as ProcessCameraProvider hands it out.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
