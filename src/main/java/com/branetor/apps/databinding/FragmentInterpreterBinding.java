/*
 * Inflates or wraps fragment_interpreter and holds only its ConstraintLayout root, because bind
 * looks up no children.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.branetor.apps.R;

/**
 * View binding of layout/fragment_interpreter (the interpreter tab).
 */
public final class FragmentInterpreterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentInterpreterBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentInterpreterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching so the layout root comes back, then added to parent
     * only on request, which needs a non-null parent.
     */
    public static FragmentInterpreterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_interpreter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no id lookups, nothing can be reported missing. The cast throws ClassCastException for
     * a non-ConstraintLayout root, and a null rootView yields a binding whose getRoot returns
     * null.
     */
    public static FragmentInterpreterBinding bind(View rootView) {
        return new FragmentInterpreterBinding((ConstraintLayout) rootView);
    }
}
