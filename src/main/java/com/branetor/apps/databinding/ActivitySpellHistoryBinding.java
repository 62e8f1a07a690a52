/*
 * Inflates or wraps the activity_spell_history layout and keeps typed references to its root
 * LinearLayout and two required children, a TextView and a RecyclerView. Both inflate overloads
 * end in bind. bind looks up each child by id and returns a binding only when both are found;
 * otherwise it throws a NullPointerException that names the missing id.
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
 * View binding of layout/activity_spell_history.
 */
public final class ActivitySpellHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView imageView;
    public final RecyclerView recyclerView;

    private ActivitySpellHistoryBinding(LinearLayout rootView, TextView imageView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySpellHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the call return the layout root rather than parent,
     * which is the view bind needs, while parent still supplies layout params. When attachToParent
     * is true, parent must be non-null for addView.
     */
    public static ActivitySpellHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_spell_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySpellHistoryBinding bind(View rootView) {
        int id = R.id.imageView;
        TextView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ActivitySpellHistoryBinding((LinearLayout) rootView, imageView, recyclerView);
            }
        }
        // id still holds the lookup that failed, so the message names it. For example, if only the
        // list is absent, the name ends in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
