/*
 * Binds the text screen's ad slot, arranged the other way round from the history ad: a FrameLayout
 * root with the NativeAdView as its required child nativeAdContainer.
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
 * View binding of layout/layout_text_native_ad (the text screen's native ad slot).
 */
public final class LayoutTextNativeAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Found by ID below the root, so it is a child view and never the root itself.
     */
    public final NativeAdView nativeAdContainer;

    private LayoutTextNativeAdBinding(FrameLayout rootView, NativeAdView nativeAdContainer) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists; attachToParent true needs a non-null parent, and
     * false leaves attaching to the caller.
     */
    public static LayoutTextNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_text_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTextNativeAdBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.nativeAdContainer;
            NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            // On a miss, control leaves the labeled block with id set to nativeAdContainer, the ID
            // the message reports.
            if (nativeAdContainer == null) break missingId;
            return new LayoutTextNativeAdBinding((FrameLayout) rootView, nativeAdContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
