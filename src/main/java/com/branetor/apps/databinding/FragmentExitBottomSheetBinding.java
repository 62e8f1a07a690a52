/*
 * Inflates or wraps fragment_exit_bottom_sheet and holds its ConstraintLayout root, a required
 * Button and a nested LayoutHomeNativeAdBinding. bind finds btnClose first, then the
 * nativeAdLayout view. It wraps that view with LayoutHomeNativeAdBinding.bind, and only after that
 * builds this object.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branetor.apps.R;

/**
 * View binding of layout/fragment_exit_bottom_sheet (the exit sheet: close and the exit native ad).
 */
public final class FragmentExitBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnClose;
    /**
     * Created from the view found under the nativeAdLayout id, rather than from individual lookups
     * in this class.
     */
    public final LayoutHomeNativeAdBinding nativeAdLayout;

    private FragmentExitBottomSheetBinding(ConstraintLayout rootView, Button btnClose, LayoutHomeNativeAdBinding nativeAdLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentExitBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false returns the layout root for bind while parent's layout params still
     * apply. The separate addView needs a non-null parent whenever attachToParent is true.
     */
    public static FragmentExitBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exit_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExitBottomSheetBinding bind(View rootView) {
        int id;
        id = R.id.btnClose;
        Button btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.nativeAdLayout;
            // The container view is null-checked before LayoutHomeNativeAdBinding.bind is called,
            // so a missing container produces this class's missing-id message. A failure inside
            // the nested bind propagates unchanged.
            View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayoutView != null) {
                LayoutHomeNativeAdBinding nativeAdLayout = LayoutHomeNativeAdBinding.bind(nativeAdLayoutView);
                return new FragmentExitBottomSheetBinding((ConstraintLayout) rootView, btnClose, nativeAdLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
