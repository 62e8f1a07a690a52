/*
 * Inflates or wraps fragment_more and holds its ConstraintLayout root, ten required TextViews and
 * a FrameLayout. Both inflate overloads pass the new tree to bind. bind resolves the eleven
 * children one at a time through nested ifs, entering each level only when the previous lookup
 * succeeded, and builds the binding at the innermost level. Any failed lookup falls through to a
 * single throw that names that id.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branetor.apps.R;

/**
 * View binding of layout/fragment_more (the More tab).
 */
public final class FragmentMoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView txtPremiumInfo;
    public final TextView clPremium;
    public final TextView clRateUs;
    public final TextView clShare;
    public final TextView clLanguageSettings;
    public final TextView clVoiceSettings;
    public final TextView clTheme;
    public final TextView clOrigin;
    public final TextView clFeedback;
    public final TextView clLogout;
    /**
     * homeBanner is the only child that is not a TextView, and it is the last id bind checks.
     */
    public final FrameLayout homeBanner;

    /**
     * Arguments arrive in the same order as the lookups in bind, which matches the order of the
     * fields.
     */
    private FragmentMoreBinding(ConstraintLayout rootView, TextView txtPremiumInfo, TextView clPremium, TextView clRateUs, TextView clShare, TextView clLanguageSettings, TextView clVoiceSettings, TextView clTheme, TextView clOrigin, TextView clFeedback, TextView clLogout, FrameLayout homeBanner) {
        this.rootView = rootView;
        this.txtPremiumInfo = txtPremiumInfo;
        this.clPremium = clPremium;
        this.clRateUs = clRateUs;
        this.clShare = clShare;
        this.clLanguageSettings = clLanguageSettings;
        this.clVoiceSettings = clVoiceSettings;
        this.clTheme = clTheme;
        this.clOrigin = clOrigin;
        this.clFeedback = clFeedback;
        this.clLogout = clLogout;
        this.homeBanner = homeBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false makes the call return the layout root, which is what bind expects, while
     * parent's layout params still apply. The manual addView needs a non-null parent when
     * attachToParent is true.
     */
    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id before its lookup and nests the remaining steps inside the null
     * check. A failed lookup therefore leaves every enclosing if and reaches the throw with that
     * id. For example, if clTheme is missing, id is R.id.clTheme and clOrigin through homeBanner
     * are never searched.
     */
    public static FragmentMoreBinding bind(View rootView) {
        int id;
        id = R.id.txtPremiumInfo;
        TextView txtPremiumInfo = ViewBindings.findChildViewById(rootView, id);
        if (txtPremiumInfo != null) {
            id = R.id.clPremium;
            TextView clPremium = ViewBindings.findChildViewById(rootView, id);
            if (clPremium != null) {
                id = R.id.clRateUs;
                TextView clRateUs = ViewBindings.findChildViewById(rootView, id);
                if (clRateUs != null) {
                    id = R.id.clShare;
                    TextView clShare = ViewBindings.findChildViewById(rootView, id);
                    if (clShare != null) {
                        id = R.id.clLanguageSettings;
                        TextView clLanguageSettings = ViewBindings.findChildViewById(rootView, id);
                        if (clLanguageSettings != null) {
                            id = R.id.clVoiceSettings;
                            TextView clVoiceSettings = ViewBindings.findChildViewById(rootView, id);
                            if (clVoiceSettings != null) {
                                id = R.id.clTheme;
                                TextView clTheme = ViewBindings.findChildViewById(rootView, id);
                                if (clTheme != null) {
                                    id = R.id.clOrigin;
                                    TextView clOrigin = ViewBindings.findChildViewById(rootView, id);
                                    if (clOrigin != null) {
                                        id = R.id.clFeedback;
                                        TextView clFeedback = ViewBindings.findChildViewById(rootView, id);
                                        if (clFeedback != null) {
                                            id = R.id.clLogout;
                                            TextView clLogout = ViewBindings.findChildViewById(rootView, id);
                                            if (clLogout != null) {
                                                id = R.id.homeBanner;
                                                FrameLayout homeBanner = ViewBindings.findChildViewById(rootView, id);
                                                if (homeBanner != null) {
                                                    // This return is reached only when all eleven
                                                    // lookups returned non-null. The root cast here
                                                    // throws ClassCastException if the layout root is
                                                    // not a ConstraintLayout.
                                                    return new FragmentMoreBinding((ConstraintLayout) rootView, txtPremiumInfo, clPremium, clRateUs, clShare, clLanguageSettings, clVoiceSettings, clTheme, clOrigin, clFeedback, clLogout, homeBanner);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path that skips the return ends here with id equal to the failed lookup.
        // getResourceName maps that id to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
