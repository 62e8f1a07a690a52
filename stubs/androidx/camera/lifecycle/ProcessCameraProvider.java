// Stand-in for CameraX (camera-lifecycle): the process's access to the device's camera. The device has one back
// camera with a flash; it previews nothing and its captures write ImageCapture.testPhoto.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final DeviceCamera camera = new DeviceCamera();

    private ProcessCameraProvider() {
    }

    /** The provider, ready at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return done(INSTANCE);
    }

    /**
     * Owner, selector and use cases are ignored and the one camera returned; CameraX binds the use
     * cases and throws when no camera matches.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        return camera;
    }

    public void unbindAll() {
    }

    private static <V> ListenableFuture<V> done(V value) {
        ResolvableFuture<V> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    /** The torch goes on and off and a focus request ends at once: there is nothing to see. */
    private static final class DeviceCamera implements Camera, CameraControl, CameraInfo {
        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            return true;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            return done(null);
        }

        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return done(FocusMeteringResult.emptyInstance());
        }
    }
}
