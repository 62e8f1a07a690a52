/*
 * Binds the home ad slot: a FrameLayout root holding the adFrame FrameLayout, the single view bind
 * requires. FragmentTranslatorBinding reuses this bind for its included layout, so that included
 * root must also be a FrameLayout.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branetor.apps.R;

/**
 * View binding of layout/layout_home_native_ad (a native ad slot: the ad frame, hidden while there is no ad).
 */
public final class LayoutHomeNativeAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout adFrame;

    private LayoutHomeNativeAdBinding(FrameLayout rootView, FrameLayout adFrame) {
        this.rootView = rootView;
        this.adFrame = adFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, root layout attributes that need a container to resolve them are not
     * applied.
     */
    public static LayoutHomeNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutHomeNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutHomeNativeAdBinding bind(View rootView) {
        int id;
        // With only one lookup, the thrown message can only name adFrame.
        id = R.id.adFrame;
        FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
        if (adFrame != null) {
            // Throws ClassCastException if the root is not a FrameLayout.
            return new LayoutHomeNativeAdBinding((FrameLayout) rootView, adFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
