/*
 * Binds one language row: inflate builds it from item_language, and bind looks up ivFlag,
 * tvLanguageName and rbSelected in that order, giving a binding only when all three exist.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branetor.apps.R;

/**
 * View binding of layout/item_language (one row of the app language list).
 */
public final class ItemLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivFlag;
    public final TextView tvLanguageName;
    public final RadioButton rbSelected;

    private ItemLanguageBinding(ConstraintLayout rootView, ImageView ivFlag, TextView tvLanguageName, RadioButton rbSelected) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.tvLanguageName = tvLanguageName;
        this.rbSelected = rbSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater for layout params only; the row is added to it by hand
     * just when attachToParent is true, so with false the caller attaches it later.
     */
    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLanguageBinding bind(View rootView) {
        // id always holds the last ID tried: if ivFlag is found but tvLanguageName is not, the
        // message ends with the resource name of tvLanguageName, and rbSelected is never looked
        // up.
        int id;
        id = R.id.ivFlag;
        ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
        if (ivFlag != null) {
            id = R.id.tvLanguageName;
            TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageName != null) {
                id = R.id.rbSelected;
                RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
                if (rbSelected != null) {
                    // Casts the root to ConstraintLayout; a layout with another root type throws
                    // ClassCastException.
                    return new ItemLanguageBinding((ConstraintLayout) rootView, ivFlag, tvLanguageName, rbSelected);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
