/*
 * Inflates or wraps the dialog_camera layout and holds its root LinearLayout with two required
 * Buttons. inflate builds the view tree and passes it to bind. bind finds btnConfirm and then
 * btnCancel, and throws naming the first one that is missing.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.R;

/**
 * View binding of layout/dialog_camera.
 */
public final class DialogCameraBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnConfirm;
    public final Button btnCancel;

    private DialogCameraBinding(LinearLayout rootView, Button btnConfirm, Button btnCancel) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout root for bind. Attaching to parent
     * is done separately and needs a non-null parent.
     */
    public static DialogCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so when both buttons are absent the error names
     * btnConfirm, the first one checked. The LinearLayout cast happens only after both are found.
     */
    public static DialogCameraBinding bind(View rootView) {
        int id = R.id.btnConfirm;
        Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm != null) {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                return new DialogCameraBinding((LinearLayout) rootView, btnConfirm, btnCancel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
