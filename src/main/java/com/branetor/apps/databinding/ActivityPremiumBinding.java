/*
 * Holds the premium screen's root and its fourteen child views: three cards, six texts, a main
 * button, an icon and three option texts. It has only a public constructor and getRoot, so the
 * caller must look up and pass every view itself. Nothing here checks the arguments, and the class
 * builds no views of its own.
 */
package com.branetor.apps.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/activity_premium (three plan cards); PremiumActivityBindingInflater inflates it.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so getRoot is the only way to reach the root from outside.
     */
    private final ConstraintLayout rootView;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardThird;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final MaterialButton mainButton;
    public final TextView optionTextFirst;
    public final TextView optionTextSecond;
    public final ImageView iconImage;
    public final TextView optionTextThird;

    /**
     * Stores each argument unchecked, so a null passed for any view stays null in its public final
     * field, and callers must supply the views in exactly this parameter order.
     */
    public ActivityPremiumBinding(ConstraintLayout rootView, MaterialCardView cardFirst, MaterialCardView cardSecond,
            MaterialCardView cardThird, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
            TextView textFive, TextView textSix, MaterialButton mainButton, TextView optionTextFirst,
            TextView optionTextSecond, ImageView iconImage, TextView optionTextThird) {
        this.rootView = rootView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.mainButton = mainButton;
        this.optionTextFirst = optionTextFirst;
        this.optionTextSecond = optionTextSecond;
        this.iconImage = iconImage;
        this.optionTextThird = optionTextThird;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
