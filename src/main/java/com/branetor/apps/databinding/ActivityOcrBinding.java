/*
 * Holds the OCR screen's root and six of its views, all supplied by the caller through a public
 * constructor. There is no inflate or bind here, so no view is looked up or checked inside this
 * class.
 */
package com.branetor.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_ocr (the OCR screen, which looks its views up itself).
 */
public final class ActivityOcrBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can use either to reach the root.
     */
    public final ConstraintLayout root;
    public final ImageView backBtn;
    public final View headerView;
    public final ImageView image;
    public final ImageView overlay;
    public final TextView translate;
    public final ConstraintLayout viewToCapture;

    /**
     * Stores each argument as given, without null checks, so any null passed in stays null in its
     * public final field.
     */
    public ActivityOcrBinding(ConstraintLayout root, ImageView backBtn, View headerView, ImageView image,
                              ImageView overlay, TextView translate, ConstraintLayout viewToCapture) {
        this.root = root;
        this.backBtn = backBtn;
        this.headerView = headerView;
        this.image = image;
        this.overlay = overlay;
        this.translate = translate;
        this.viewToCapture = viewToCapture;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
