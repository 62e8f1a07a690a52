// Stand-in for CameraX (camera-core): the still-capture use case. The device's camera "sees" testPhoto: a capture
// writes those bytes to the asked file, and fails as a camera would when there is none. Only a test sets it.
package androidx.camera.core;

import android.util.Rational;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;

    /** The photo the camera takes (the bytes of an image file), or null: a capture then fails. */
    public static volatile byte[] testPhoto;

    private ImageCapture() {
    }

    /** The held photo is written as it is, uncropped. */
    public void setCropAspectRatio(Rational aspectRatio) {
    }

    /** Writes the photo to the options' file, then reports to [callback] on [executor]. */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        byte[] photo = testPhoto;
        // As in CameraX, the callback runs on the executor; a testPhoto that was null at the call
        // gives ERROR_CAPTURE_FAILED.
        executor.execute(() -> {
            if (photo == null) {
                callback.onError(new ImageCaptureException(ERROR_CAPTURE_FAILED, "The camera took no photo", null));
                return;
            }
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                out.write(photo);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Cannot save the photo", e));
                return;
            }
            callback.onImageSaved(new OutputFileResults());
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
