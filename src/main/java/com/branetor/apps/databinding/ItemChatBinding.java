/*
 * Binds the chat row layout: inflate builds it and bind finds bubble, tvInput and tvOutput in that
 * order, throwing on the first absent one, so a returned binding has all three.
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
 * View binding of layout/item_chat (a conversation or interpreter row).
 */
public final class ItemChatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout bubble;
    public final TextView tvInput;
    public final TextView tvOutput;

    private ItemChatBinding(LinearLayout rootView, LinearLayout bubble, TextView tvInput, TextView tvOutput) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.tvInput = tvInput;
        this.tvOutput = tvOutput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must not be null, since addView is called on it.
     */
    public static ItemChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatBinding bind(View rootView) {
        int id;
        // A labeled block: each failed lookup breaks out of it to the throw below, with id still
        // naming the missing view, which gives the same result as the nested checks in the other
        // bindings. The label and the local String share a name, which Java allows because labels
        // are kept apart from variables.
        missingId:
        {
            id = R.id.bubble;
            LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }
            id = R.id.tvInput;
            TextView tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }
            id = R.id.tvOutput;
            TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
            if (tvOutput == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root type makes this cast throw.
            return new ItemChatBinding((LinearLayout) rootView, bubble, tvInput, tvOutput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
