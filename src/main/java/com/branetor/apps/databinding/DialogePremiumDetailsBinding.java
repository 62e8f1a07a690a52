/*
 * Inflates or wraps the dialoge_premium_details layout and holds its root LinearLayout with one
 * required TextView, tvClose. Both inflate overloads pass the new view tree to bind, which builds
 * the binding.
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
 * View binding of layout/dialoge_premium_details.
 */
public final class DialogePremiumDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvClose;

    private DialogePremiumDetailsBinding(LinearLayout rootView, TextView tvClose) {
        this.rootView = rootView;
        this.tvClose = tvClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogePremiumDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated against parent without attaching, so the returned view is the layout
     * root. It is then added to parent only when attachToParent is true, which requires a non-null
     * parent.
     */
    public static DialogePremiumDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialoge_premium_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If tvClose is absent, the message names R.id.tvClose. Otherwise the root is cast to
     * LinearLayout, which throws ClassCastException for other root types.
     */
    public static DialogePremiumDetailsBinding bind(View rootView) {
        int id = R.id.tvClose;
        TextView tvClose = ViewBindings.findChildViewById(rootView, id);
        if (tvClose != null) {
            return new DialogePremiumDetailsBinding((LinearLayout) rootView, tvClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
