package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_splash_old, gen-A SplashOldFragment's splash, built by the
 * fragment. The last argument is the number of the merged binding shape the caller built (2 for
 * this layout); it and the views nothing reads are taken for argument order alone.
 */
public final class SplashFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView2;

    /**
     * Only the root and imageView2 are kept; the other views and variant are accepted so the
     * signature matches the argument order the fragment passes.
     */
    public SplashFragmentBinding(ConstraintLayout rootView, MaterialButton go, Guideline guideline2,
            ImageView imageView2, LottieAnimationView progressBar, TextView textView4, View view3, int variant) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
