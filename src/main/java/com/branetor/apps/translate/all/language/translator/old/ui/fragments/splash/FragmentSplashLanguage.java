/*
 * Shows a language picker during splash: initialize fills a RecyclerView from the shared language
 * list and restores the saved index from preferences. It also starts a native ad load and wires
 * the next button. When ads are off it schedules a LanguageAction after 100 ms. selectLanguage
 * moves the selection flag by language code and redraws the adapter. onDestroyView destroys the
 * loaded native ad, and observeData ties languageLiveData to the view lifecycle.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash;

import adapters.LanguageAdapter;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import clicks.ClickAction;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.nativead.NativeAd;
import com.branetor.apps.translate.all.language.translator.R;

import ads.ConsentManager;

import constants.Constants;

import databinding.AppLanguageBinding;

import factories.ConsentFactory;

import java.util.ArrayList;

import language.LanguageSelectListener;

import kotlin.UnsafeLazyImpl;

import models.LanguageItem;

import nativeads.NativeAdLoader;

import observers.LiveDataObserver;

import splashactions.LanguageAction;
import splashactions.NativeAdCallback;
import splashactions.ShowDoneButtonTask;
import splashactions.SplashStateObserver;

public final class FragmentSplashLanguage extends BaseFragment implements LanguageSelectListener {

    public static final int initialStep = 0;

    /**
     * Created on the first getValue call without synchronization; initialize and selectLanguage
     * then share the same adapter instance.
     */
    public final UnsafeLazyImpl adapter = new UnsafeLazyImpl(new LanguageAction(this, initialStep));
    public final MutableLiveData languageLiveData = new MutableLiveData();
    /**
     * Holds the same LanguageItem objects as ALL_LANGUAGES and is used only to look up the saved
     * position.
     */
    public final ArrayList tempCountryList = new ArrayList();
    public ArrayList languages;
    public ConsentManager consentManager;
    public LanguageItem selectedLanguage;
    public int selectedPosition;

    public FragmentSplashLanguage() {
        super(R.layout.fragment_app_language);
    }

    @Override
    public final void onDestroyView() {
        AdManager adManager = this.adManager;
        // The ad is destroyed and its reference cleared, so a recreated view never reuses a
        // destroyed NativeAd.
        NativeAd nativeAd = adManager.getNativeAdLoader().nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        adManager.getNativeAdLoader().nativeAd = null;
        super.onDestroyView();
    }

    @Override
    public final void initialize() {
        ConsentFactory factory = ConsentManager.factory;

        Context context = getAppContext();

        consentManager = factory.create(context);
        AdManager adManager = this.adManager;


        // Any one of the three conditions (ads disabled by settings, a minCount of zero, or ads
        // disabled in preferences) triggers the delayed action.
        if (!adManager.getAdSettings().isAdEnabled() || Constants.minCount == 0 || adManager
                .getPreferences().isAdsDisabled()) {
            this.postDelayedAction(100L, new LanguageAction(this, 2));
        }


        AppLanguageBinding languageBinding = (AppLanguageBinding) binding;
        languageBinding.recyclerView.setHasFixedSize(true);
        languageBinding.recyclerView.setItemViewCacheSize(10);

        LanguageAdapter languageAdapter = (LanguageAdapter) adapter.getValue();
        languageBinding.recyclerView.setAdapter(languageAdapter);

        languages = Constants.ALL_LANGUAGES;
        // The stored index defaults to 0 when absent and must be valid for tempCountryList, or the
        // get below throws; a stored 3 marks the fourth language selected.
        Constants.languagePos = adManager.getPreferences().sharedPreferences.getInt("AppLanguage", 0);

        tempCountryList.addAll(languages);
        Object obj = tempCountryList.get(Constants.languagePos);
        selectedLanguage = (LanguageItem) obj;
        // This mutates the shared object, so the flag also shows in ALL_LANGUAGES and in the
        // adapter's items.
        selectedLanguage.isSelected = true;

        LanguageAdapter adapterInstance = (LanguageAdapter) adapter.getValue();
        ArrayList languagesList = languages;
        if (languagesList != null) {
            // toMutableList makes a new list, but its elements are the same LanguageItem objects.
            adapterInstance.items = CollectionsKt.toMutableList(languagesList);
            (new Handler(Looper.getMainLooper())).postDelayed(new ShowDoneButtonTask(this, 23), 12000L);
            NativeAdLoader nativeAdLoader = adManager.getNativeAdLoader();
            Activity hostActivity = getHostActivity();
            FrameLayout frameLayout = languageBinding.adLangPlaceholder;
            // The ad unit id comes from a string resource.
            String string = getString(R.string.admob_app_language_native);
            ConsentManager manager = consentManager;
            // Throws if the consent manager is unset, before any ad request is made.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            // Passes the consent, ads-disabled and ads-enabled flags so the loader can decide
            // whether to request an ad at all.
            nativeAdLoader.loadAd(hostActivity, "Language", frameLayout, string, 1, manager.canRequestAds(), adManager.getPreferences().isAdsDisabled(), adManager.getAdSettings().isAdEnabled(), 6, new NativeAdCallback(this));
            ClickAction listener = new ClickAction(this, 14);
            languageBinding.nextButton.setOnClickListener(listener);
        } else {
            // Reached only when the shared language list is null.
            Intrinsics.throwUninitializedPropertyAccessException("languages");
            throw null;
        }
    }

    @Override
    public final void selectLanguage(int position) {
        Iterable allLanguages = Constants.ALL_LANGUAGES;
        UnsafeLazyImpl lazyValue = adapter;
        // Reads from the adapter's items, which share objects with ALL_LANGUAGES, so the flags set
        // below show up in the adapter.
        selectedLanguage = (LanguageItem) ((LanguageAdapter) lazyValue.getValue()).items.get(position);
        for (LanguageItem languageItem : (Iterable<LanguageItem>) allLanguages) {
            String languageCode = languageItem.code;
            LanguageItem selected = selectedLanguage;
            if (selected == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // Selection is matched by code, so every item sharing the tapped item's code is
            // flagged and all others are cleared.
            languageItem.isSelected = Intrinsics.areEqual(languageCode, selected.code);
        }

        // refresh runs after every flag is updated, so the list redraws in a consistent state.
        selectedPosition = position;
        ((LanguageAdapter) lazyValue.getValue()).refresh();

    }

    @Override
    public final void observeData() {
        LiveData languageLiveData = this.languageLiveData;

        LifecycleOwner languageViewLifecycleOwner = getViewLifecycleOwner();
        SplashStateObserver languageObserverCallback = new SplashStateObserver(this, 9);
        // The observer is tied to the view lifecycle and is removed automatically when the view is
        // destroyed.
        languageLiveData.observe(languageViewLifecycleOwner, new LiveDataObserver(9, languageObserverCallback));
    }

}
