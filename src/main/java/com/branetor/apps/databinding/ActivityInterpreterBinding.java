/*
 * Wraps the interpreter screen's view tree in one object with one field per required control: the
 * two language buttons, the action controls, the source and target text views, and a FrameLayout
 * container. inflate builds the tree and passes its root to bind. bind looks up all eleven
 * children in declaration order and stops at the first one that is missing. A binding is returned
 * only when every lookup succeeds, so no field of a constructed instance is null.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/activity_interpreter (the interpreter screen).
 */
public final class ActivityInterpreterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnSourceLanguage;
    public final TextView btnTargetLanguage;
    /**
     * Typed as a FrameLayout rather than a TextView, so the view in the layout under this id must
     * be a FrameLayout, or the lookup's cast fails.
     */
    public final FrameLayout interpretorAd;
    public final TextView ivClear;
    public final TextView ivCopy;
    public final TextView ivMic;
    public final TextView ivShare;
    public final TextView ivSourceSpeaker;
    public final TextView ivTargetSpeaker;
    public final TextView tvSourceText;
    public final TextView tvTargetText;

    /**
     * Private, so instances come only from bind, which guarantees that none of these arguments is
     * null.
     */
    private ActivityInterpreterBinding(LinearLayout rootView, TextView btnSourceLanguage, TextView btnTargetLanguage, FrameLayout interpretorAd, TextView ivClear, TextView ivCopy, TextView ivMic, TextView ivShare, TextView ivSourceSpeaker, TextView ivTargetSpeaker, TextView tvSourceText, TextView tvTargetText) {
        this.rootView = rootView;
        this.btnSourceLanguage = btnSourceLanguage;
        this.btnTargetLanguage = btnTargetLanguage;
        this.interpretorAd = interpretorAd;
        this.ivClear = ivClear;
        this.ivCopy = ivCopy;
        this.ivMic = ivMic;
        this.ivShare = ivShare;
        this.ivSourceSpeaker = ivSourceSpeaker;
        this.ivTargetSpeaker = ivTargetSpeaker;
        this.tvSourceText = tvSourceText;
        this.tvTargetText = tvTargetText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInterpreterBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching inflates the root without any parent's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityInterpreterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding the view by hand lets bind receive the layout's own
        // root; if attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_interpreter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInterpreterBinding bind(View rootView) {
        int id;
        // Every lookup below writes its id before it searches, so a break leaves id naming the
        // missing view. For example, if the first three views exist but ivClear does not, id holds
        // R.id.ivClear, the block is left, and the exception names ivClear; the views already
        // found are dropped.
        missingId:
        {
            id = R.id.btnSourceLanguage;
            // The search covers the children below rootView, not rootView itself, and the result
            // is cast to the declared type, so a view with this id but a different class throws
            // ClassCastException.
            TextView btnSourceLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnSourceLanguage == null) {
                break missingId;
            }
            id = R.id.btnTargetLanguage;
            TextView btnTargetLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnTargetLanguage == null) {
                break missingId;
            }
            id = R.id.interpretorAd;
            FrameLayout interpretorAd = ViewBindings.findChildViewById(rootView, id);
            if (interpretorAd == null) {
                break missingId;
            }
            id = R.id.ivClear;
            TextView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }
            id = R.id.ivCopy;
            TextView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }
            id = R.id.ivMic;
            TextView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }
            id = R.id.ivShare;
            TextView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.ivSourceSpeaker;
            TextView ivSourceSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (ivSourceSpeaker == null) {
                break missingId;
            }
            id = R.id.ivTargetSpeaker;
            TextView ivTargetSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (ivTargetSpeaker == null) {
                break missingId;
            }
            id = R.id.tvSourceText;
            TextView tvSourceText = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceText == null) {
                break missingId;
            }
            id = R.id.tvTargetText;
            TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetText == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityInterpreterBinding((LinearLayout) rootView, btnSourceLanguage, btnTargetLanguage, interpretorAd, ivClear, ivCopy, ivMic, ivShare, ivSourceSpeaker, ivTargetSpeaker, tvSourceText, tvTargetText);
        }
        // getResourceName turns the int id of the failed lookup into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
