// Stand-in for CameraX (camera-core): a failed capture, of an ImageCapture.ERROR_* kind.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * The error code is dropped; CameraX keeps it for getImageCaptureError.
     */
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
