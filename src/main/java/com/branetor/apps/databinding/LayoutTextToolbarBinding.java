/*
 * Binds the text screen's language bar: five TextViews under a LinearLayout root. bind finds
 * ivHistory, ivSettings, ivSwap, tvEndLanguage and tvStartLanguage in that order and stops at the
 * first absent one, so a returned binding carries all five.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/layout_text_toolbar (the text screen's language bar).
 */
public final class LayoutTextToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivHistory;
    public final TextView ivSettings;
    public final TextView ivSwap;
    /**
     * bind looks this up before tvStartLanguage, so if both language views are missing only
     * tvEndLanguage is named.
     */
    public final TextView tvEndLanguage;
    public final TextView tvStartLanguage;

    private LayoutTextToolbarBinding(LinearLayout rootView, TextView ivHistory, TextView ivSettings, TextView ivSwap,
            TextView tvEndLanguage, TextView tvStartLanguage) {
        this.rootView = rootView;
        this.ivHistory = ivHistory;
        this.ivSettings = ivSettings;
        this.ivSwap = ivSwap;
        this.tvEndLanguage = tvEndLanguage;
        this.tvStartLanguage = tvStartLanguage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent goes to the inflater for layout params; the bar is added by hand only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static LayoutTextToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_text_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTextToolbarBinding bind(View rootView) {
        int id;
        // Each null check breaks out to the throw. With ivHistory and ivSettings present but
        // ivSwap gone, id holds ivSwap and the message names it, while the two language views are
        // never searched for.
        missingId:
        {
            id = R.id.ivHistory;
            TextView ivHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivHistory == null) break missingId;
            id = R.id.ivSettings;
            TextView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) break missingId;
            id = R.id.ivSwap;
            TextView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) break missingId;
            id = R.id.tvEndLanguage;
            TextView tvEndLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvEndLanguage == null) break missingId;
            id = R.id.tvStartLanguage;
            TextView tvStartLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLanguage == null) break missingId;
            // The cast requires the layout's root to be a LinearLayout.
            return new LayoutTextToolbarBinding((LinearLayout) rootView, ivHistory, ivSettings, ivSwap, tvEndLanguage,
                    tvStartLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
