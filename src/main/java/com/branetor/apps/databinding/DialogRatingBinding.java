/*
 * Inflates or wraps the dialog_rating layout and holds its root LinearLayout with one required
 * RatingBar. bind is the single place the binding is constructed, and both inflate overloads lead
 * to it.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/dialog_rating.
 */
public final class DialogRatingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RatingBar ratingBar;

    private DialogRatingBinding(LinearLayout rootView, RatingBar ratingBar) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent without attaching lets the parent's layout params apply while still returning
     * the inflated root. When attachToParent is true, parent must not be null.
     */
    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes a single lookup. If the RatingBar is absent, the throw names R.id.ratingBar; otherwise
     * the root is cast to LinearLayout, which throws ClassCastException for any other root type.
     */
    public static DialogRatingBinding bind(View rootView) {
        int id = R.id.ratingBar;
        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
        if (ratingBar != null) {
            return new DialogRatingBinding((LinearLayout) rootView, ratingBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
