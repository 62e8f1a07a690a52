/*
 * Holds the premium screen's root and its background, cancel and crown images for the fragment
 * that builds it, and getRoot returns the ConstraintLayout given first. Nothing here inflates or
 * looks views up, so each field is exactly what the caller passed, null included.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/premium_screen_new, gen-A PremiumFragment's screen, built by the fragment;
 * the texts and the continue button are taken for argument order alone.
 */
public final class PremiumFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivBackgroundPremium;
    public final ImageView ivCancel;
    public final ImageView ivCrown;

    /**
     * Arguments follow a fixed order: the root, the three images, then the texts and the button.
     * Swapping two arguments of the same type still compiles but binds the wrong view.
     */
    public PremiumFragmentBinding(ConstraintLayout rootView, ImageView ivBackgroundPremium, ImageView ivCancel,
            ImageView ivCrown, TextView textView, TextView textView2, TextView tvCameraTranslationPremium,
            MaterialButton tvContinue, TextView tvDescPremium, TextView tvLanguagesPremium, TextView tvOCRPremium,
            TextView tvRemoveAdPremium, TextView tvTermPolicyPremium) {
        this.rootView = rootView;
        this.ivBackgroundPremium = ivBackgroundPremium;
        this.ivCancel = ivCancel;
        this.ivCrown = ivCrown;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
