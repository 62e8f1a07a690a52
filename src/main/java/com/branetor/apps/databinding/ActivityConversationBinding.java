/*
 * Holds typed references to the views of the conversation layout. inflate creates the layout and
 * passes its root to bind. bind looks up each required child by id in field order, then either
 * builds the binding or throws, naming the first id it could not find. Callers keep the binding
 * and reach the views through its public fields.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branetor.apps.R;

/**
 * View binding of layout/activity_conversation (the conversation screen).
 */
public final class ActivityConversationBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of
     * another type throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView ivEndMic;
    public final TextView ivStartMic;
    public final TextView ivSwap;
    public final FrameLayout loadingLayout;
    public final LottieAnimationView lottieLoading;
    public final RecyclerView rvConversation;
    public final TextView tvEndLanguage;
    public final TextView tvStartLanguage;

    private ActivityConversationBinding(LinearLayout rootView, TextView ivEndMic, TextView ivStartMic, TextView ivSwap, FrameLayout loadingLayout, LottieAnimationView lottieLoading, RecyclerView rvConversation, TextView tvEndLanguage, TextView tvStartLanguage) {
        this.rootView = rootView;
        this.ivEndMic = ivEndMic;
        this.ivStartMic = ivStartMic;
        this.ivSwap = ivSwap;
        this.loadingLayout = loadingLayout;
        this.lottieLoading = lottieLoading;
        this.rvConversation = rvConversation;
        this.tvEndLanguage = tvEndLanguage;
        this.tvStartLanguage = tvStartLanguage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout params of the XML root are not resolved against
     * one.
     */
    public static ActivityConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the root itself when asked, so a given
     * parent supplies layout params either way. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, so when a view is absent, the break leaves
     * id naming that view, and getResourceName turns it into a readable name for the exception.
     * Example: if ivSwap is missing, the first two lookups succeed, id holds R.id.ivSwap, and the
     * thrown message ends with that resource name.
     */
    public static ActivityConversationBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivEndMic;
            TextView ivEndMic = ViewBindings.findChildViewById(rootView, id);
            if (ivEndMic == null) {
                break missingId;
            }
            id = R.id.ivStartMic;
            TextView ivStartMic = ViewBindings.findChildViewById(rootView, id);
            if (ivStartMic == null) {
                break missingId;
            }
            id = R.id.ivSwap;
            TextView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.lottieLoading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }
            id = R.id.rvConversation;
            RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
            if (rvConversation == null) {
                break missingId;
            }
            id = R.id.tvEndLanguage;
            TextView tvEndLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvEndLanguage == null) {
                break missingId;
            }
            id = R.id.tvStartLanguage;
            TextView tvStartLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLanguage == null) {
                break missingId;
            }
            return new ActivityConversationBinding((LinearLayout) rootView, ivEndMic, ivStartMic, ivSwap, loadingLayout, lottieLoading, rvConversation, tvEndLanguage, tvStartLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
