/*
 * Inflates or wraps the dialog_voice layout and holds its root LinearLayout with one required
 * TextView, ivClose. inflate builds the view tree, and bind checks for ivClose before wrapping the
 * root.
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
 * View binding of layout/dialog_voice (the listening dialog).
 */
public final class DialogVoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivClose;

    private DialogVoiceBinding(LinearLayout rootView, TextView ivClose) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false makes inflate return the layout root itself, which bind then wraps.
     * Adding it to parent happens only on request and needs a non-null parent.
     */
    public static DialogVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The missingId block holds a single check: a null ivClose breaks to the throw, and a found
     * one returns at once. The throw is therefore reached only when the lookup fails.
     */
    public static DialogVoiceBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivClose;
            TextView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            return new DialogVoiceBinding((LinearLayout) rootView, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
