/*
 * Inflates or wraps fragment_text_result and holds its LinearLayout root with five required
 * children: three TextViews, an ImageView and a RecyclerView. inflate builds the view tree and
 * passes it to bind. bind checks the children in field order and builds the binding only after all
 * five are found; otherwise it throws naming the first missing id.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/fragment_text_result (the translation-language picker).
 */
public final class FragmentTextResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView endLanguageView;
    public final ImageView languageImage;
    public final RecyclerView recyclerView;
    public final TextView startLanguageView;
    public final TextView titleText;

    /**
     * The constructor is private, so instances come only from bind, which calls it once every
     * argument has been found.
     */
    private FragmentTextResultBinding(LinearLayout rootView, TextView endLanguageView, ImageView languageImage,
            RecyclerView recyclerView, TextView startLanguageView, TextView titleText) {
        this.rootView = rootView;
        this.endLanguageView = endLanguageView;
        this.languageImage = languageImage;
        this.recyclerView = recyclerView;
        this.startLanguageView = startLanguageView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false returns the layout root for bind while parent's layout params still
     * apply. The separate addView needs a non-null parent when attachToParent is true.
     */
    public static FragmentTextResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, and a null result breaks out of the missingId block to
     * the throw. For example, if recyclerView and titleText are both absent, the break happens at
     * recyclerView, so that is the id reported and titleText is never searched.
     */
    public static FragmentTextResultBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.endLanguageView;
            TextView endLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (endLanguageView == null) break missingId;
            id = R.id.languageImage;
            ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
            if (languageImage == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.startLanguageView;
            TextView startLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (startLanguageView == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            // This line is reached only when all five lookups succeeded. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentTextResultBinding((LinearLayout) rootView, endLanguageView, languageImage, recyclerView,
                    startLanguageView, titleText);
        }
        // This line is reached only via a break, with id still holding the failed lookup, which
        // getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
