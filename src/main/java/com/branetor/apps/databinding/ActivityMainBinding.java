/*
 * Wraps the splash screen's root, a Lottie animation view and a loading text. inflate builds the
 * tree and passes its root to bind, which requires both children and throws with the missing
 * view's name if either is absent.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branetor.apps.R;

/**
 * View binding of layout/activity_main (the splash screen).
 */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView loadingAnimation;
    public final TextView loadingText;

    private ActivityMainBinding(ConstraintLayout rootView, LottieAnimationView loadingAnimation, TextView loadingText) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.loadingText = loadingText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without a container's layout parameters.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand, so bind gets the layout root and
        // not the parent; attachToParent true with a null parent fails.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the id of the most recent lookup, so a failure of either check leaves it
        // naming the missing view: loadingAnimation first, then loadingText.
        int id = R.id.loadingAnimation;
        // The lookup searches below rootView, and its result is cast to LottieAnimationView, so a
        // view of another class with this id throws ClassCastException.
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
        if (loadingAnimation != null) {
            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new ActivityMainBinding((ConstraintLayout) rootView, loadingAnimation, loadingText);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
