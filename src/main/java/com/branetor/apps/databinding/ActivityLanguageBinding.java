/*
 * Wraps the language screen's root together with a TextView and a RecyclerView found in it.
 * inflate builds the tree and passes it to bind, which looks up the two children in turn and
 * throws, naming the missing one, unless both exist.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branetor.apps.R;

/**
 * View binding of layout/activity_language (the app language screen).
 */
public final class ActivityLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView flagImage;
    public final RecyclerView recyclerView;

    private ActivityLanguageBinding(ConstraintLayout rootView, TextView flagImage, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.flagImage = flagImage;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand, so bind gets the layout root rather
        // than the parent; a null parent with attachToParent true fails.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View rootView) {
        int id;
        // id is reassigned just before each lookup, so when the code falls out of the nested
        // checks it holds whichever lookup failed: flagImage if the first check fails,
        // recyclerView if only the second does.
        id = R.id.flagImage;
        // The search covers the children below rootView, and the result is cast to TextView, so a
        // view of another class with this id throws ClassCastException.
        TextView flagImage = ViewBindings.findChildViewById(rootView, id);
        if (flagImage != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new ActivityLanguageBinding((ConstraintLayout) rootView, flagImage, recyclerView);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
