/*
 * Holds view references from either of two layouts in one shape of final fields. Each constructor
 * records its layout in variant (1 or 0) and stores the views under shared names. Fields are typed
 * as Object where the two layouts use different widget classes. In both constructors, root and
 * rootLayout1 point to the same layout and btnContinue to the same object as button.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class LayoutRefs {
    // Tells which of the two layouts the references were taken from.
    public final int variant;
    public final ConstraintLayout rootLayout1;
    public final Object container;
    public final Object frame;
    public final Object button;
    public final Object guideline;
    public final Object progressBar;
    public final Object recyclerView;
    public final TextView titleText;
    public final View topView;
    public final View bottomView;
    /**
     * Not final: only the first constructor sets it, so after the second constructor it stays null
     * until code assigns it.
     */
    public Object secondaryView;
    /** The root and the continue button under the names SelectLanguageScreenFirstTime reads. */
    public final ConstraintLayout root;
    public final Object btnContinue;

    /**
     * In variant 1 the container, frame, button and guideline slots hold ImageViews and the
     * progressBar and recyclerView slots hold TextViews, so callers check variant before casting
     * those Object fields.
     */
    public LayoutRefs(ConstraintLayout rootLayout, ConstraintLayout layout, View topView, View bottomView, ImageView container, ImageView frame, ImageView button, ImageView guideline, View secondaryView, TextView titleText, TextView progressBar, TextView recyclerView) {
        this.variant = 1;
        this.rootLayout1 = rootLayout;
        this.root = rootLayout;
        this.btnContinue = button;
        this.topView = topView;
        this.bottomView = bottomView;
        this.container = container;
        this.frame = frame;
        this.button = button;
        this.guideline = guideline;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * In variant 0 those slots hold a LinearLayout, a FrameLayout, a MaterialButton, a Guideline,
     * a ProgressBar and a RecyclerView.
     */
    public LayoutRefs(ConstraintLayout rootLayout, LinearLayout container, FrameLayout frame, MaterialButton button, Guideline guideline, Guideline secondGuideline, ProgressBar progressBar, RecyclerView recyclerView, ConstraintLayout layout, TextView titleText, View topView, View bottomView) {
        this.variant = 0;
        this.rootLayout1 = rootLayout;
        this.root = rootLayout;
        this.btnContinue = button;
        this.container = container;
        this.frame = frame;
        this.button = button;
        this.guideline = guideline;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.topView = topView;
        this.bottomView = bottomView;
    }
}
