/*
 * Binds the history ad layout, whose root is itself the NativeAdView and whose adFrame child is
 * the one required view; only the parent-taking inflate exists here.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of layout/layout_history_native_ad (the history screen's native ad).
 */
public final class LayoutHistoryNativeAdBinding implements ViewBinding {
    /**
     * bind casts the root to NativeAdView, so the layout must start with that view.
     */
    private final NativeAdView rootView;
    public final FrameLayout adFrame;

    private LayoutHistoryNativeAdBinding(NativeAdView rootView, FrameLayout adFrame) {
        this.rootView = rootView;
        this.adFrame = adFrame;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent.
     */
    public static LayoutHistoryNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_history_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutHistoryNativeAdBinding bind(View rootView) {
        int id;
        // Breaks to the throw when adFrame is missing, so the message names adFrame.
        missingId:
        {
            id = R.id.adFrame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) break missingId;
            // Built only after adFrame is found, so both fields are non-null.
            return new LayoutHistoryNativeAdBinding((NativeAdView) rootView, adFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
