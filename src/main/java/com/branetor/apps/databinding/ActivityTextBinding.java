/*
 * Inflates or wraps the activity_text layout and exposes its root LinearLayout plus sixteen
 * required members: fourteen plain views and two nested bindings built from found views. An
 * instance can only come from inflate or bind. inflate creates the view tree and hands it to bind,
 * which resolves every id in a fixed order and constructs the object in one step, so every
 * looked-up view is non-null once it exists. A single missing view aborts the whole bind with a
 * NullPointerException naming that id.
 */
package com.branetor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branetor.apps.R;

/**
 * View binding of layout/activity_text (text translation).
 */
public final class ActivityTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout bannerContainer;
    public final EditText etInput;
    public final LinearLayout inputContainer;
    public final TextView ivBack;
    public final ImageView ivOutputFlag;
    public final TextView ivSpeakInput;
    public final TextView ivSpeakOutput;
    public final TextView ivTranslate;
    public final LottieAnimationView loadingAnimation;
    /**
     * Created by LayoutTextNativeAdBinding.bind from the view found under the nativeAdLayout id,
     * so that sub-layout's children are reached through this object rather than directly from the
     * root.
     */
    public final LayoutTextNativeAdBinding nativeAdLayout;
    public final LottieAnimationView outputLoadingAnimation;
    public final LinearLayout outputLy;
    /**
     * Follows the same arrangement as nativeAdLayout, wrapping the view found under the toolbar id
     * with LayoutTextToolbarBinding.
     */
    public final LayoutTextToolbarBinding toolbar;
    public final TextView tvOutputLanguage;
    public final TextView tvOutputText;
    public final TextView tvTranslateText;

    /**
     * The constructor is private, so the only way to obtain an instance is through bind, which
     * passes every argument only after all lookups succeed.
     */
    private ActivityTextBinding(LinearLayout rootView, FrameLayout bannerContainer, EditText etInput, LinearLayout inputContainer, TextView ivBack, ImageView ivOutputFlag, TextView ivSpeakInput, TextView ivSpeakOutput, TextView ivTranslate, LottieAnimationView loadingAnimation, LayoutTextNativeAdBinding nativeAdLayout, LottieAnimationView outputLoadingAnimation, LinearLayout outputLy, LayoutTextToolbarBinding toolbar, TextView tvOutputLanguage, TextView tvOutputText, TextView tvTranslateText) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.etInput = etInput;
        this.inputContainer = inputContainer;
        this.ivBack = ivBack;
        this.ivOutputFlag = ivOutputFlag;
        this.ivSpeakInput = ivSpeakInput;
        this.ivSpeakOutput = ivSpeakOutput;
        this.ivTranslate = ivTranslate;
        this.loadingAnimation = loadingAnimation;
        this.nativeAdLayout = nativeAdLayout;
        this.outputLoadingAnimation = outputLoadingAnimation;
        this.outputLy = outputLy;
        this.toolbar = toolbar;
        this.tvOutputLanguage = tvOutputLanguage;
        this.tvOutputText = tvOutputText;
        this.tvTranslateText = tvTranslateText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout root for bind, and parent's layout
     * params still apply. Adding to parent is a separate step that needs a non-null parent.
     */
    public static ActivityTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A labeled block stands in for nested ifs. Each step assigns id first, and a null result
     * breaks out of missingId to the throw below, skipping all later lookups. For example, if
     * etInput is absent, id is still R.id.etInput at the break and the message names it, even when
     * views later in the list are also missing.
     */
    public static ActivityTextBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) break missingId;
            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) break missingId;
            id = R.id.inputContainer;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) break missingId;
            id = R.id.ivBack;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;
            id = R.id.ivOutputFlag;
            ImageView ivOutputFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivOutputFlag == null) break missingId;
            id = R.id.ivSpeakInput;
            TextView ivSpeakInput = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeakInput == null) break missingId;
            id = R.id.ivSpeakOutput;
            TextView ivSpeakOutput = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeakOutput == null) break missingId;
            id = R.id.ivTranslate;
            TextView ivTranslate = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslate == null) break missingId;
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) break missingId;
            id = R.id.nativeAdLayout;
            // The raw view is null-checked before LayoutTextNativeAdBinding.bind runs on it.
            // Anything that call throws is not caught here and does not go through the missing-id
            // message.
            View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayoutView == null) break missingId;
            LayoutTextNativeAdBinding nativeAdLayout = LayoutTextNativeAdBinding.bind(nativeAdLayoutView);
            id = R.id.outputLoadingAnimation;
            LottieAnimationView outputLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (outputLoadingAnimation == null) break missingId;
            id = R.id.outputLy;
            LinearLayout outputLy = ViewBindings.findChildViewById(rootView, id);
            if (outputLy == null) break missingId;
            id = R.id.toolbar;
            // This is the same find, check, then wrap sequence used for nativeAdLayout, this time
            // with LayoutTextToolbarBinding.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missingId;
            LayoutTextToolbarBinding toolbar = LayoutTextToolbarBinding.bind(toolbarView);
            id = R.id.tvOutputLanguage;
            TextView tvOutputLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvOutputLanguage == null) break missingId;
            id = R.id.tvOutputText;
            TextView tvOutputText = ViewBindings.findChildViewById(rootView, id);
            if (tvOutputText == null) break missingId;
            id = R.id.tvTranslateText;
            TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateText == null) break missingId;
            // The root is cast to LinearLayout only after all sixteen lookups pass, so a root of
            // another type fails with ClassCastException rather than the missing-id error.
            return new ActivityTextBinding((LinearLayout) rootView, bannerContainer, etInput, inputContainer, ivBack, ivOutputFlag, ivSpeakInput, ivSpeakOutput, ivTranslate, loadingAnimation, nativeAdLayout, outputLoadingAnimation, outputLy, toolbar, tvOutputLanguage, tvOutputText, tvTranslateText);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
