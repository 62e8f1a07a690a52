// Stand-in for CameraX (camera-core): the outcome of a focus request.
package androidx.camera.core;

public final class FocusMeteringResult {
    private FocusMeteringResult() {
    }

    public static FocusMeteringResult emptyInstance() {
        return new FocusMeteringResult();
    }
}
