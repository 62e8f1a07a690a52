/*
 * Wraps the home screen's root and its bottom navigation view in one object. inflate builds the
 * tree, attaches it only on request, and passes it to bind; bind throws if the navigation view is
 * missing and otherwise returns the binding.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branetor.apps.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of layout/activity_home (the home screen: one fragment container and the bottom navigation).
 */
public final class ActivityHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;

    private ActivityHomeBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand, so bind gets the layout root
        // rather than the parent; attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        int id;
        id = R.id.bottomNavigation;
        // The lookup searches the children below rootView, not rootView itself, and the result is
        // cast to the target type, so a view with this id but a different class throws
        // ClassCastException.
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            // The cast requires the layout root to be a ConstraintLayout.
            return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigation);
        }
        // Reached only when the navigation view is absent, so the message always names
        // bottomNavigation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
