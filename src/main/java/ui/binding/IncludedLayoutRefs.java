/*
 * Immutable holder for views of an included layout, filled once through the constructor; it
 * exposes the root and content ConstraintLayouts, an ImageView and the title TextView as final
 * fields.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IncludedLayoutRefs {
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public IncludedLayoutRefs(ConstraintLayout rootLayout, ImageView imageView, ImageView secondImage, ConstraintLayout contentLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
