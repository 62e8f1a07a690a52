/*
 * Holds the subscription screen's root, two plain View references, an icon, a main button and
 * three option texts. The caller finds each view and passes it to the public constructor; this
 * class only stores the references and returns the root from getRoot.
 */
package com.branetor.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/activity_premium_splash (the subscription screen); SubscriptionActivityBindingInflater
 * inflates it.
 */
public final class ActivityPremiumSplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so only View methods are available through these two fields without a
     * cast.
     */
    public final View viewFirst;
    public final View viewSecond;
    public final ImageView iconImage;
    public final MaterialButton mainButton;
    public final TextView optionTextFirst;
    public final TextView optionTextSecond;
    public final TextView optionTextThird;

    /**
     * No argument is checked, so a null passed for any view stays null in its public final field.
     */
    public ActivityPremiumSplashBinding(ConstraintLayout rootView, View viewFirst, View viewSecond, ImageView iconImage,
            MaterialButton mainButton, TextView optionTextFirst, TextView optionTextSecond, TextView optionTextThird) {
        this.rootView = rootView;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.iconImage = iconImage;
        this.mainButton = mainButton;
        this.optionTextFirst = optionTextFirst;
        this.optionTextSecond = optionTextSecond;
        this.optionTextThird = optionTextThird;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
