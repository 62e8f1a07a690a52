/*
 * Holds typed references to the translator layout's views, found once so callers need no
 * findViewById. inflate builds the view tree and hands it to bind. bind looks up each required
 * child in a fixed order and stops at the first one missing. The nested ad layout is bound through
 * LayoutHomeNativeAdBinding.bind. Only bind calls the private constructor, so every binding it
 * returns has all fields non-null.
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
 * View binding of layout/fragment_translator (the translator tab: its buttons and the home native ad).
 */
public final class FragmentTranslatorBinding implements ViewBinding {
    /**
     * The inflated layout's top view; bind casts it to ConstraintLayout, so a layout with another
     * root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final Button btnTranslate;
    public final TextView btnTxtTranslate;
    public final TextView gridAudio;
    public final TextView gridCamera;
    public final TextView gridConversation;
    public final TextView gridPhrases;
    public final TextView gridTv;
    /**
     * A binding, not a View: the included ad slot's own views are reached through it, as
     * includeNativeAd.adFrame.
     */
    public final LayoutHomeNativeAdBinding includeNativeAd;
    public final TextView modLangTxt;

    private FragmentTranslatorBinding(ConstraintLayout rootView, Button btnTranslate, TextView btnTxtTranslate, TextView gridAudio, TextView gridCamera, TextView gridConversation, TextView gridPhrases, TextView gridTv, LayoutHomeNativeAdBinding includeNativeAd, TextView modLangTxt) {
        this.rootView = rootView;
        this.btnTranslate = btnTranslate;
        this.btnTxtTranslate = btnTxtTranslate;
        this.gridAudio = gridAudio;
        this.gridCamera = gridCamera;
        this.gridConversation = gridConversation;
        this.gridPhrases = gridPhrases;
        this.gridTv = gridTv;
        this.includeNativeAd = includeNativeAd;
        this.modLangTxt = modLangTxt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root layout attributes that need a container to resolve them are
     * not applied.
     */
    public static FragmentTranslatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets matching layout params, then attaches it
     * by hand when attachToParent is true; that case needs a non-null parent, since addView is
     * called on it.
     */
    public static FragmentTranslatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_translator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTranslatorBinding bind(View rootView) {
        // Holds the ID of the view being looked up, so after a failed check it names the first
        // missing view: with btnTranslate and btnTxtTranslate found but gridAudio absent, the
        // message reads Missing required view with ID: followed by the resource name
        // <package>:id/gridAudio.
        int id;
        id = R.id.btnTranslate;
        Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
        if (btnTranslate != null) {
            id = R.id.btnTxtTranslate;
            TextView btnTxtTranslate = ViewBindings.findChildViewById(rootView, id);
            if (btnTxtTranslate != null) {
                id = R.id.gridAudio;
                TextView gridAudio = ViewBindings.findChildViewById(rootView, id);
                if (gridAudio != null) {
                    id = R.id.gridCamera;
                    TextView gridCamera = ViewBindings.findChildViewById(rootView, id);
                    if (gridCamera != null) {
                        id = R.id.gridConversation;
                        TextView gridConversation = ViewBindings.findChildViewById(rootView, id);
                        if (gridConversation != null) {
                            id = R.id.gridPhrases;
                            TextView gridPhrases = ViewBindings.findChildViewById(rootView, id);
                            if (gridPhrases != null) {
                                id = R.id.gridTv;
                                TextView gridTv = ViewBindings.findChildViewById(rootView, id);
                                if (gridTv != null) {
                                    id = R.id.includeNativeAd;
                                    View includeNativeAdView = ViewBindings.findChildViewById(rootView, id);
                                    if (includeNativeAdView != null) {
                                        // The included layout is bound here, before modLangTxt is
                                        // checked; if its adFrame is missing,
                                        // LayoutHomeNativeAdBinding.bind throws its own exception
                                        // naming adFrame.
                                        LayoutHomeNativeAdBinding includeNativeAd = LayoutHomeNativeAdBinding.bind(includeNativeAdView);
                                        id = R.id.modLangTxt;
                                        TextView modLangTxt = ViewBindings.findChildViewById(rootView, id);
                                        if (modLangTxt != null) {
                                            return new FragmentTranslatorBinding((ConstraintLayout) rootView, btnTranslate, btnTxtTranslate, gridAudio, gridCamera, gridConversation, gridPhrases, gridTv, includeNativeAd, modLangTxt);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
