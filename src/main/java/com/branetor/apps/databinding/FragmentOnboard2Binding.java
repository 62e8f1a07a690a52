/*
 * Inflates or wraps fragment_onboard2 and holds only its ConstraintLayout root. bind needs no
 * lookups and simply casts the view that inflate produced.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.branetor.apps.R;

/**
 * View binding of layout/fragment_onboard2 (onboarding page 2).
 */
public final class FragmentOnboard2Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentOnboard2Binding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboard2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching so the layout root is returned. It is added to parent
     * afterwards only on request, and parent must then be non-null.
     */
    public static FragmentOnboard2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboard2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException for any root that is not a ConstraintLayout. A null
     * rootView passes the cast and gives a binding with a null root.
     */
    public static FragmentOnboard2Binding bind(View rootView) {
        return new FragmentOnboard2Binding((ConstraintLayout) rootView);
    }
}
