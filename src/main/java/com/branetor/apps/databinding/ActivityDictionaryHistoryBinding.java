/*
 * Gives the dictionary history layout typed access to its back control and its list. inflate
 * creates the view tree and passes the root to bind, which checks ivBack and then rvDictionary,
 * and builds the binding only if both exist.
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
 * View binding of layout/activity_dictionary_history (the dictionary history).
 */
public final class ActivityDictionaryHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final RecyclerView rvDictionary;

    private ActivityDictionaryHistoryBinding(LinearLayout rootView, TextView ivBack, RecyclerView rvDictionary) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvDictionary = rvDictionary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDictionaryHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root only when attachToParent is true; a null parent in that
     * case throws at addView.
     */
    public static ActivityDictionaryHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dictionary_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id of the lookup in progress, so if rvDictionary is missing after ivBack
     * was found, the exception names rvDictionary's resource.
     */
    public static ActivityDictionaryHistoryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivBack;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvDictionary;
            RecyclerView rvDictionary = ViewBindings.findChildViewById(rootView, id);
            if (rvDictionary == null) {
                break missingId;
            }

            return new ActivityDictionaryHistoryBinding((LinearLayout) rootView, ivBack, rvDictionary);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
