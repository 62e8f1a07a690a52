/*
 * Abstract data-binding base for the animation layout: the constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and stores the divider view as its
 * one public field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBaseBinding extends ViewDataBinding {

    public final View dividerView;

    public AnimationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      LottieAnimationView lottieAnimationView, Guideline guideline2,
                      ImageView imageView2, TextView textView4, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes slot 1 of its bindings array here, which is the view with id view3.
        this.dividerView = view3;
    }
}
