/*
 * Gives the feedback layout typed access to its back icon, seven option labels, message field and
 * submit label. inflate creates the view tree and passes the root to bind. bind nests one null
 * check per view and constructs the binding only at the innermost level, when all ten were found;
 * otherwise control falls out of the nested ifs to the exception.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * ivBack is an ImageView here, so the layout's view with that id must be an ImageView or bind
     * fails with ClassCastException.
     */
    public final ImageView ivBack;
    /**
     * tvOption1 to tvOption7 are separate TextViews with no shared container field, so code that
     * treats them as a group must list each one.
     */
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;
    public final TextView tvOption4;
    public final TextView tvOption5;
    public final TextView tvOption6;
    public final TextView tvOption7;
    public final EditText edtMsg;
    public final TextView tvSubmit;

    private ActivityFeedbackBinding(LinearLayout rootView, ImageView ivBack, TextView tvOption1, TextView tvOption2, TextView tvOption3, TextView tvOption4, TextView tvOption5, TextView tvOption6, TextView tvOption7, EditText edtMsg, TextView tvSubmit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOption4 = tvOption4;
        this.tvOption5 = tvOption5;
        this.tvOption6 = tvOption6;
        this.tvOption7 = tvOption7;
        this.edtMsg = edtMsg;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root's XML layout params are not
     * applied.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent only when attachToParent is true; true with
     * a null parent throws NullPointerException.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Instead of a labeled break, each found view opens the next nested if. id is reassigned
     * before every lookup, so on failure it names the first missing view. Example: if ivBack and
     * tvOption1 through tvOption4 exist but tvOption5 does not, id is R.id.tvOption5 when control
     * drops to the throw.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.tvOption1;
            TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption1 != null) {
                id = R.id.tvOption2;
                TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
                if (tvOption2 != null) {
                    id = R.id.tvOption3;
                    TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
                    if (tvOption3 != null) {
                        id = R.id.tvOption4;
                        TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
                        if (tvOption4 != null) {
                            id = R.id.tvOption5;
                            TextView tvOption5 = ViewBindings.findChildViewById(rootView, id);
                            if (tvOption5 != null) {
                                id = R.id.tvOption6;
                                TextView tvOption6 = ViewBindings.findChildViewById(rootView, id);
                                if (tvOption6 != null) {
                                    id = R.id.tvOption7;
                                    TextView tvOption7 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvOption7 != null) {
                                        id = R.id.edtMsg;
                                        EditText edtMsg = ViewBindings.findChildViewById(rootView, id);
                                        if (edtMsg != null) {
                                            id = R.id.tvSubmit;
                                            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                                            if (tvSubmit != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root is cast to LinearLayout here.
                                                return new ActivityFeedbackBinding((LinearLayout) rootView, ivBack, tvOption1, tvOption2, tvOption3, tvOption4, tvOption5, tvOption6, tvOption7, edtMsg, tvSubmit);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs whenever any check in the chain failed, turning id into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
