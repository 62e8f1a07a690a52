/*
 * Abstract base for the welcome layout binding. The constructor takes the layout's animation view,
 * continue button, three WelcomeView cards, two guidelines, and its image and text views. It
 * forwards the component, root and field count to ViewDataBinding and stores the divider view as
 * its one public field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.branetor.apps.translate.all.language.translator.ui.view.WelcomeView;

public abstract class WelcomeBaseBinding extends ViewDataBinding {

    public final View dividerView;

    public WelcomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       LottieAnimationView lottieAnimationView, MaterialButton btnContinue,
                       WelcomeView cardOCR, WelcomeView cardTextTranslation,
                       WelcomeView cardVoiceTranslation, Guideline guidelineCenter,
                       Guideline guidelineTop, ImageView imageView2, TextView textView4,
                       TextView textView5, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes slot 1 here, the plain View with id view3.
        this.dividerView = view3;
    }
}
