/*
 * Wraps the history screen's view tree in one object whose fields point at its required child
 * views, so callers look each view up only once. Either inflate overload builds the tree and
 * passes its root to bind. bind finds each required child by id, in a fixed order, and fails with
 * the name of the first one that is missing. The nested ad layout is wrapped by
 * LayoutHistoryNativeAdBinding rather than held as a plain view.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/activity_history (the translation history).
 */
public final class ActivityHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView backButton;
    /**
     * Holds a nested binding built from the ad container view, so its own child views are reached
     * through it.
     */
    public final LayoutHistoryNativeAdBinding nativeAdLayout;
    public final RecyclerView rvData;
    public final TextView tvNoTranslation;

    private ActivityHistoryBinding(LinearLayout rootView, TextView backButton, LayoutHistoryNativeAdBinding nativeAdLayout, RecyclerView rvData, TextView tvNoTranslation) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.nativeAdLayout = nativeAdLayout;
        this.rvData = rvData;
        this.tvNoTranslation = tvNoTranslation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root is inflated without a parent's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the view by hand returns the layout's own root, which
        // bind needs; asking the inflater to attach would return the parent instead. When
        // attachToParent is true, parent must not be null, or addView fails.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHistoryBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was not
        // found, so the error below names the first missing view; passing every check returns from
        // inside the block.
        missingId:
        {
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.nativeAdLayout;
            View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayoutView == null) break missingId;
            // This nested bind can throw by itself if the ad layout lacks one of its own required
            // views.
            LayoutHistoryNativeAdBinding nativeAdLayout = LayoutHistoryNativeAdBinding.bind(nativeAdLayoutView);
            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) break missingId;
            id = R.id.tvNoTranslation;
            TextView tvNoTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTranslation == null) break missingId;
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityHistoryBinding((LinearLayout) rootView, backButton, nativeAdLayout, rvData, tvNoTranslation);
        }
        // id is always set before any break, so this resolves the int of the failed lookup into
        // its readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
