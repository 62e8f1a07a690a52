/*
 * Binds the dictionary layout's eighteen child views to public final fields, so screen code can
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind resolves each id in alphabetical field order and passes all of them with the root to the
 * private constructor, or throws if any is absent. The binding keeps no other state, and every
 * field is set once in the constructor.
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
 * View binding of layout/activity_dictionary (the dictionary screen).
 */
public final class ActivityDictionaryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so this is the same view
     * object that was passed to bind.
     */
    private final LinearLayout rootView;
    public final TextView adjectiveText;
    public final TextView backButton;
    /**
     * Typed as FrameLayout, so bind requires the view with this id to be a FrameLayout; any other
     * type fails with ClassCastException at the assignment.
     */
    public final FrameLayout bannerView;
    public final ImageView clearButton;
    public final TextView copyButton;
    public final TextView historyButton;
    public final EditText inputEditText;
    public final ImageView languageImage;
    public final TextView languageName;
    public final LottieAnimationView loadingAnimation;
    public final TextView micButton;
    public final TextView pronunciationText;
    public final TextView relatedText;
    /**
     * A LinearLayout found among the root's descendants, so it is a different object from rootView
     * even though both have the same type.
     */
    public final LinearLayout resultContainer;
    public final TextView searchButton;
    public final TextView shareButton;
    public final TextView speakButton;
    public final TextView synonymsText;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private ActivityDictionaryBinding(LinearLayout rootView, TextView adjectiveText, TextView backButton, FrameLayout bannerView, ImageView clearButton, TextView copyButton, TextView historyButton, EditText inputEditText, ImageView languageImage, TextView languageName, LottieAnimationView loadingAnimation, TextView micButton, TextView pronunciationText, TextView relatedText, LinearLayout resultContainer, TextView searchButton, TextView shareButton, TextView speakButton, TextView synonymsText) {
        this.rootView = rootView;
        this.adjectiveText = adjectiveText;
        this.backButton = backButton;
        this.bannerView = bannerView;
        this.clearButton = clearButton;
        this.copyButton = copyButton;
        this.historyButton = historyButton;
        this.inputEditText = inputEditText;
        this.languageImage = languageImage;
        this.languageName = languageName;
        this.loadingAnimation = loadingAnimation;
        this.micButton = micButton;
        this.pronunciationText = pronunciationText;
        this.relatedText = relatedText;
        this.resultContainer = resultContainer;
        this.searchButton = searchButton;
        this.shareButton = shareButton;
        this.speakButton = speakButton;
        this.synonymsText = synonymsText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with a null parent and no attachment, so the root's
     * XML layout params are not applied to any parent.
     */
    public static ActivityDictionaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent false and added by hand only when requested, so a
     * given parent still supplies layout params. attachToParent true with a null parent throws
     * NullPointerException from addView.
     */
    public static ActivityDictionaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Labeled block: every lookup first writes its id into id, and any null result breaks out with
     * id still naming the missing view; only a complete set reaches the return. Lookups stop at
     * the first gap, so with both clearButton and micButton absent, the message names clearButton,
     * the earlier one.
     */
    public static ActivityDictionaryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.adjectiveText;
            TextView adjectiveText = ViewBindings.findChildViewById(rootView, id);
            if (adjectiveText == null) {
                break missingId;
            }

            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.copyButton;
            TextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.historyButton;
            TextView historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.languageImage;
            ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
            if (languageImage == null) {
                break missingId;
            }

            id = R.id.languageName;
            TextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.micButton;
            TextView micButton = ViewBindings.findChildViewById(rootView, id);
            if (micButton == null) {
                break missingId;
            }

            id = R.id.pronunciationText;
            TextView pronunciationText = ViewBindings.findChildViewById(rootView, id);
            if (pronunciationText == null) {
                break missingId;
            }

            id = R.id.relatedText;
            TextView relatedText = ViewBindings.findChildViewById(rootView, id);
            if (relatedText == null) {
                break missingId;
            }

            id = R.id.resultContainer;
            LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.searchButton;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.shareButton;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.speakButton;
            TextView speakButton = ViewBindings.findChildViewById(rootView, id);
            if (speakButton == null) {
                break missingId;
            }

            id = R.id.synonymsText;
            TextView synonymsText = ViewBindings.findChildViewById(rootView, id);
            if (synonymsText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned views; the root cast assumes the
            // layout's top element is a LinearLayout.
            return new ActivityDictionaryBinding((LinearLayout) rootView, adjectiveText, backButton, bannerView, clearButton, copyButton, historyButton, inputEditText, languageImage, languageName, loadingAnimation, micButton, pronunciationText, relatedText, resultContainer, searchButton, shareButton, speakButton, synonymsText);
        }
        // getResourceName gives the id's name in the form package:id/entry, for example the
        // searchButton entry when that view is absent; it throws Resources.NotFoundException if id
        // has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
