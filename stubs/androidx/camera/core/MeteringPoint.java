// Stand-in for CameraX (camera-core): a point of the preview, in 0..1 of its width and height, to focus on.
package androidx.camera.core;

import android.util.Rational;

public class MeteringPoint {
    public MeteringPoint(float x, float y, float size, Rational surfaceAspectRatio) {
    }
}
