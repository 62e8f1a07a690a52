/*
 * Abstract description of an output surface: its Size, its Surface and an integer format.
 */
package app.adapters;

import android.util.Size;
import android.view.Surface;

public abstract class SurfaceOutput {
    public abstract Size getSize();

    public abstract Surface getSurface();

    public abstract int getFormat();
}
