// Stand-in for CameraX (camera-core): the preview use case; the stand-in camera previews nothing.
package androidx.camera.core;

public final class Preview extends UseCase {
    private Preview() {
    }

    /** Nothing is drawn on [surfaceProvider]: there is no picture to preview. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
