/*
 * Language-picker screen: on first view creation it tints the spinner background, shows a native
 * ad in the placeholder, loads the saved language index and fills the spinner from
 * AppState.countryList. LanguageSpinnerListener reads and updates languages and selectedIndex here
 * and hides row markers through binding.languageRecycler. The done button is wired to a
 * ClickHandler. The other lifecycle hooks are empty, and onLanguageClick always throws.
 */
package ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.click.CustomDropDownAdapter;

import app.ads.NativeAdHelper;

import app.base.BindingFragment;

import ui.binding.LanguageBaseBinding;

import listeners.OnLanguageClickListener;

import app.model.Language;

import kotlin.jvm.internal.Intrinsics;

import app.language.AppState;

public final class SplashFragment extends BindingFragment<LanguageBaseBinding> implements OnLanguageClickListener {

    /**
     * The index last chosen through the spinner; it is written by LanguageSpinnerListener and not
     * loaded from preferences here, so it starts at 0.
     */
    public int selectedIndex;
    /**
     * This list holds the same Language objects as AppState.countryList, so isSelected flags set
     * through it show in that list too.
     */
    public ArrayList<Language> languages = new ArrayList<>();
    /**
     * The fallback index, the first list entry, used when no "AppLanguage" value is saved.
     */
    public static final int DEFAULT_VALUE = 0;

    public SplashFragment() {
        super(com.branetor.apps.translate.all.language.translator.R.layout.fragment_language_selector);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onFirstViewCreated() {
        Log.d("checkLang", " checkLang");
        LanguageBaseBinding languageBaseBinding = binding;
        Intrinsics.checkNotNull(languageBaseBinding);

        Drawable background = languageBaseBinding.languageSpinner.getBackground();
        Context globalContext = getHostContext();
        // SRC_ATOP paints black over the background's opaque pixels and keeps its transparency.
        background.setColorFilter(androidx.core.content.ContextCompat.getColor(globalContext, com.branetor.apps.translate.all.language.translator.R.color.black),
                PorterDuff.Mode.SRC_ATOP);
        AppState appState = AppState.instance;
        AppState.isSplashShown = false;
        getHostContext();
        getHostActivity();
        NativeAdHelper nativeAdHelper = new NativeAdHelper(getHostActivity());
        LanguageBaseBinding languageBaseBinding2 = binding;
        Intrinsics.checkNotNull(languageBaseBinding2);
        FrameLayout frameLayout = languageBaseBinding2.adPlaceholder;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adPlaceholder");
        nativeAdHelper.showNativeAd(frameLayout, 3);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Reads "AppLanguage" from the private "sharePreference" file, with 0 when it is absent;
        // this value sets the initial spinner position.
        AppState.selectedLanguage = requireContext.getSharedPreferences("sharePreference", Context.MODE_PRIVATE)
                .getInt("AppLanguage", DEFAULT_VALUE);

        // addAll appends rather than replaces, so running this again would duplicate every entry.
        languages.addAll(AppState.countryList);
        CustomDropDownAdapter adapter = new CustomDropDownAdapter(getHostContext(), languages);

        LanguageBaseBinding languageBaseBinding3 = binding;
        Intrinsics.checkNotNull(languageBaseBinding3);
        languageBaseBinding3.languageSpinner.setAdapter(adapter);
        // The saved language stands selected, so the first selection callback keeps it.
        languageBaseBinding3.languageSpinner.setSelection(AppState.selectedLanguage);
        LanguageBaseBinding languageBaseBinding4 = binding;
        Intrinsics.checkNotNull(languageBaseBinding4);
        languageBaseBinding4.languageSpinner.setOnItemSelectedListener(new LanguageSpinnerListener(this));

        LanguageBaseBinding languageBaseBinding5 = binding;
        Intrinsics.checkNotNull(languageBaseBinding5);
        languageBaseBinding5.doneButton.setOnClickListener(new ClickHandler(this, 7));
    }


    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onLanguageClick(int lang) {
        // The adapter is never assigned in this fragment, so this always fails.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

}
