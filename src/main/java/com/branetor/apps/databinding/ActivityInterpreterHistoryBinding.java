/*
 * Wraps the interpreter history screen's view tree: a search field, back and clear controls, a
 * message list and a title. inflate builds the tree and passes its root to bind, which checks five
 * required children in order and throws at the first one that is absent. Every field of a returned
 * binding is therefore non-null.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/activity_interpreter_history (the interpreter history screen).
 */
public final class ActivityInterpreterHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etSearchView;
    public final TextView iBtnBack;
    public final TextView iBtnClearText;
    public final RecyclerView rvMessages;
    public final TextView tvChatTitle;

    /**
     * Private, so the only way to get an instance is through bind, which checks each argument for
     * null first.
     */
    private ActivityInterpreterHistoryBinding(LinearLayout rootView, EditText etSearchView, TextView iBtnBack, TextView iBtnClearText, RecyclerView rvMessages, TextView tvChatTitle) {
        this.rootView = rootView;
        this.etSearchView = etSearchView;
        this.iBtnBack = iBtnBack;
        this.iBtnClearText = iBtnClearText;
        this.rvMessages = rvMessages;
        this.tvChatTitle = tvChatTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInterpreterHistoryBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityInterpreterHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand, so bind receives the layout root
        // and not the parent; attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_interpreter_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInterpreterHistoryBinding bind(View rootView) {
        int id;
        // A break leaves id set to the lookup that failed; for example, if etSearchView and
        // iBtnBack exist but iBtnClearText does not, the exception names iBtnClearText.
        missingId:
        {
            id = R.id.etSearchView;
            // Only descendants of rootView are searched, and a view with this id but a class other
            // than EditText throws ClassCastException at this assignment.
            EditText etSearchView = ViewBindings.findChildViewById(rootView, id);
            if (etSearchView == null) {
                break missingId;
            }
            id = R.id.iBtnBack;
            TextView iBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (iBtnBack == null) {
                break missingId;
            }
            id = R.id.iBtnClearText;
            TextView iBtnClearText = ViewBindings.findChildViewById(rootView, id);
            if (iBtnClearText == null) {
                break missingId;
            }
            id = R.id.rvMessages;
            RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
            if (rvMessages == null) {
                break missingId;
            }
            id = R.id.tvChatTitle;
            TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTitle == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new ActivityInterpreterHistoryBinding((LinearLayout) rootView, etSearchView, iBtnBack, iBtnClearText, rvMessages, tvChatTitle);
        }
        // Reached only after a break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
