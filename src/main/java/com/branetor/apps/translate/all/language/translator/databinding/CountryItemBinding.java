/*
 * Binds gen A's language row from item_country: bind finds cbCountry, ivCountryItem and
 * tvCountryItem in that order and throws on the first missing one. Unlike the other bindings, its
 * constructor and root field are public, so other code can build one from views it already holds.
 */
package com.branetor.apps.translate.all.language.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * View binding of layout/item_country, a language row of the gen-A pickers: flag, name and tick.
 * The root comes twice, as root and as its own named view.
 */
public final class CountryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Holds the view that bind finds under the ID cbCountry; the field name and the ID differ.
     */
    public final CheckBox checkBox;
    public final ImageView ivCountryItem;
    public final TextView tvCountryItem;

    public CountryItemBinding(ConstraintLayout rootView, CheckBox cbCountry, ImageView ivCountryItem,
            ConstraintLayout laContent, TextView tvCountryItem) {
        this.rootView = rootView;
        this.checkBox = cbCountry;
        this.ivCountryItem = ivCountryItem;
        this.tvCountryItem = tvCountryItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CountryItemBinding bind(View rootView) {
        int id;
        // A miss breaks to the throw with id naming the lookup that failed: a row without
        // tvCountryItem reports tvCountryItem after the other two were found.
        missingId:
        {
            id = R.id.cbCountry;
            CheckBox cbCountry = ViewBindings.findChildViewById(rootView, id);
            if (cbCountry == null) break missingId;
            id = R.id.ivCountryItem;
            ImageView ivCountryItem = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryItem == null) break missingId;
            id = R.id.tvCountryItem;
            TextView tvCountryItem = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryItem == null) break missingId;
            // findChildViewById searches only below the root, so the content view, which is the
            // root itself, comes from this cast instead of a lookup.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new CountryItemBinding(root, cbCountry, ivCountryItem, root, tvCountryItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
