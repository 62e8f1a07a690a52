/*
 * Welcome screen. onCreateView inflates fragment_welcome, checks that each of its ten required
 * child views exists and wraps them in a TranslateBinding. onViewCreated clears
 * AppState.isSplashShown, loads ic_splash_background into imageView2 with Glide, and gives the
 * continue button a ClickHandler built with this fragment and 6. binding is valid only from
 * onCreateView until onDestroyView; onViewCreated depends on onCreateView having set it.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.view.WelcomeView;

import app.language.AppState;

import ui.binding.TranslateBinding;

import app.click.ClickHandler;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView; onViewCreated reaches it through
     * checkNotNull, which throws NullPointerException when it is null.
     */
    public TranslateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_welcome, null, false);
        // i is reassigned before each lookup, so when a view is missing, i names the first one
        // that failed.
        int i = R.id.btnContinue;
        MaterialButton materialButton = ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.cardOCR;
            WelcomeView welcomeView = ViewBindings.findChildViewById(inflate, i);
            if (welcomeView != null) {
                i = R.id.cardTextTranslation;
                WelcomeView welcomeView2 = ViewBindings.findChildViewById(inflate, i);
                if (welcomeView2 != null) {
                    i = R.id.cardVoiceTranslation;
                    WelcomeView welcomeView3 = ViewBindings.findChildViewById(inflate, i);
                    if (welcomeView3 != null) {
                        i = R.id.guidelineCenter;
                        Guideline guideline = ViewBindings.findChildViewById(inflate, i);
                        if (guideline != null) {
                            i = R.id.guidelineTop;
                            Guideline guideline2 = ViewBindings.findChildViewById(inflate, i);
                            if (guideline2 != null) {
                                i = R.id.imageView2;
                                ImageView imageView = ViewBindings.findChildViewById(inflate, i);
                                if (imageView != null) {
                                    i = R.id.textView4;
                                    TextView textView = ViewBindings.findChildViewById(inflate, i);
                                    if (textView != null) {
                                        i = R.id.textView5;
                                        TextView textView2 = ViewBindings.findChildViewById(inflate, i);
                                        if (textView2 != null) {
                                            i = R.id.view3;
                                            View view1 = ViewBindings.findChildViewById(inflate, i);
                                            if (view1 != null) {
                                                // The layout's root must be a ConstraintLayout,
                                                // otherwise this cast throws ClassCastException.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                binding = new TranslateBinding(
                                                        constraintLayout,
                                                        materialButton,
                                                        welcomeView,
                                                        welcomeView2,
                                                        welcomeView3,
                                                        guideline,
                                                        guideline2,
                                                        imageView,
                                                        textView,
                                                        textView2,
                                                        view1
                                                );
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                return constraintLayout;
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
        // For example, if cardOCR is absent, i is R.id.cardOCR and the exception message ends with
        // its resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        NullPointerException pointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw pointerException;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the fragment does not keep the destroyed view;
        // onViewCreated sets up the binding again on the next view.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppState appState = AppState.instance;
        // The flag is reset each time this view is created.
        AppState.isSplashShown = false;
        // Glide is bound to the activity's lifecycle, not the fragment view's, so the request is
        // not stopped when this view is destroyed.
        RequestBuilder<Drawable> requestBuilderTransform = Glide.with(requireActivity()).load(R.drawable.ic_splash_background);
        TranslateBinding binding = this.binding;
        // Throws NullPointerException if onCreateView did not set binding; on the normal path the
        // framework calls onCreateView before onViewCreated.
        Intrinsics.checkNotNull(binding);
        requestBuilderTransform.into(binding.imageView2);
        TranslateBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((MaterialButton) binding2.btnContinue).setOnClickListener(new ClickHandler(this, 6));
    }
}
