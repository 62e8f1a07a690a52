package com.branetor.apps.translate.all.language.translator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A feature card of the welcome screens (fragment_welcome, fragment_start): a text on a card
 * background, set in the layout.
 */
public class WelcomeView extends AppCompatTextView {

    /**
     * This is the only constructor, the one used for inflation from XML, so code that builds a
     * WelcomeView must pass an AttributeSet.
     */
    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
