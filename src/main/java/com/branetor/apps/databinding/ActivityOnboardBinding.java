/*
 * Wraps the onboarding screen's root, a next button, a back control and a nested ad layout
 * binding. inflate builds the tree and passes its root to bind. bind checks the three children in
 * order and builds the nested LayoutHomeNativeAdBinding from the ad container. It throws, naming
 * the first missing view, unless all three exist.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branetor.apps.R;

/**
 * View binding of layout/activity_onboard (the onboarding screen).
 */
public final class ActivityOnboardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnNext;
    public final TextView iBtnBack;
    /**
     * A nested binding built from the ad container, so the ad's own child views are reached
     * through it.
     */
    public final LayoutHomeNativeAdBinding nativeAdLayout;

    private ActivityOnboardBinding(ConstraintLayout rootView, Button btnNext, TextView iBtnBack, LayoutHomeNativeAdBinding nativeAdLayout) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.iBtnBack = iBtnBack;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityOnboardBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityOnboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand, so bind gets the layout root;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_onboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnboardBinding bind(View rootView) {
        int id;
        // id is reassigned just before each lookup, so when the code falls out of the nested
        // checks it names the view that was missing: btnNext, then iBtnBack, then nativeAdLayout.
        id = R.id.btnNext;
        // The search covers the children below rootView, and a view of another class with this id
        // throws ClassCastException at the assignment.
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext != null) {
            id = R.id.iBtnBack;
            TextView iBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (iBtnBack != null) {
                id = R.id.nativeAdLayout;
                View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
                if (nativeAdLayoutView != null) {
                    // The nested bind can throw by itself if the ad layout lacks one of its own
                    // required views, and its message then names that inner view.
                    LayoutHomeNativeAdBinding nativeAdLayout = LayoutHomeNativeAdBinding.bind(nativeAdLayoutView);
                    // The cast requires the layout root to be a ConstraintLayout.
                    return new ActivityOnboardBinding((ConstraintLayout) rootView, btnNext, iBtnBack, nativeAdLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
